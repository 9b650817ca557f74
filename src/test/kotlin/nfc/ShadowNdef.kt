package nfc

import android.nfc.NdefMessage
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBasicTagTechnology

/**
 * The card under the phone for Robolectric runs: an NDEF tag keeps the message last written to it
 * (by its id) and answers reads with it. Connecting is Robolectric's own tag shadow.
 */
@Implements(Ndef::class)
class ShadowNdef : ShadowBasicTagTechnology() {
    @RealObject
    private lateinit var ndef: Ndef

    private val key get() = ndef.tag.id.toList()

    @Implementation
    protected fun getNdefMessage(): NdefMessage? = written[key] ?: ndef.cachedNdefMessage

    @Implementation
    protected fun writeNdefMessage(message: NdefMessage) {
        written[key] = message
    }

    companion object {
        private val written = mutableMapOf<List<Byte>, NdefMessage>()

        /** What the tag [id] holds now. */
        fun message(id: ByteArray): NdefMessage? = written[id.toList()]

        /** A writable NFC-A tag with NDEF holding [message] (none: a blank tag). */
        fun tag(id: ByteArray, message: NdefMessage?): Tag {
            val ndefExtras = Bundle().apply {
                putParcelable("ndefmsg", message)
                putInt("ndefmaxlength", 504)
                putInt("ndefcardstate", 2)
                putInt("ndeftype", 2)
            }
            written.remove(id.toList())
            // technology ids 1 and 6 are NFC-A and NDEF
            return Tag.createMockTag(id, intArrayOf(1, 6), arrayOf(Bundle(), ndefExtras), 0L)
        }
    }
}
