package util

import com.mixpanel.android.util.MPLog

object MixpanelLog {
    private val HEX_DIGITS = "0123456789abcdef".toByteArray()

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) = MPLog.e(tag, message, throwable)

    @JvmStatic
    fun warn(tag: String, message: String) = MPLog.w(tag, message)

    /** True when Mixpanel's log level lets messages of this level through. */
    @JvmStatic
    fun isLoggable(level: Int): Boolean = MPLog.getLevel() <= level

    /**
     * Writes bytes startByte until endByte of value (byte 0 is the most significant) into dst from
     * dstOffset, two lowercase hex digits per byte.
     */
    @JvmStatic
    fun writeHex(value: Long, dst: ByteArray, dstOffset: Int, startByte: Int, endByte: Int) {
        var offset = dstOffset
        for (index in startByte until endByte) {
            val byte = (value shr ((7 - index) * 8)).toInt() and 0xff
            dst[offset++] = HEX_DIGITS[byte shr 4]
            dst[offset++] = HEX_DIGITS[byte and 0x0f]
        }
    }
}
