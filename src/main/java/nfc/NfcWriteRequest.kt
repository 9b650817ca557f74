package nfc

/**
 * A write waiting for the next tag.
 */
interface NfcWriteRequest
