package nfc

/**
 * Check-ins made by tapping an NFC card while the app was not in front.
 */
interface NfcLogManager
