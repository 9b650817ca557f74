package util

/**
 * Decodes an NDEF payload as UTF-8 text, leaving out control characters such as the leading
 * prefix byte of a URI record.
 */
fun bytesToText(bytes: ByteArray): String =
    String(bytes, Charsets.UTF_8).filter { it >= ' ' }
