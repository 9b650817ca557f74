package nfc

/**
 * Check-ins made by tapping an NFC card while the app was not in front.
 */
interface NfcLogManager {
    /** Takes up the check-in work still waiting on WorkManager's queue. */
    suspend fun processPending()
}
