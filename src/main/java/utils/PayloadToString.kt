package utils

import util.bytesToText

/**
 * The text of an NDEF record payload; a URI record's leading prefix byte is left out.
 */
fun ByteArray.payloadToString(): String = bytesToText(this)
