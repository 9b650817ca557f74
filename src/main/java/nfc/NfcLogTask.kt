package nfc

/**
 * Check-in work on WorkManager's queue; each kind's class name is the tag its requests carry.
 */
sealed class NfcLogTask {
    /** A card check-in that waits to be recorded. */
    object PENDING : NfcLogTask()
}
