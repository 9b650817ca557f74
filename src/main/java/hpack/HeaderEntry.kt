package hpack

import okio.ByteString

/** A header name and value; [size] is what the entry costs in the 4096-byte dynamic table. */
class HeaderEntry(
    val name: ByteString,
    val value: ByteString,
) {
    val size: Int = 32 + name.size + value.size
}
