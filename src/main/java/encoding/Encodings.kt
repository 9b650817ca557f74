package encoding

import java.nio.charset.Charset

object Encodings {
    /** The charset used to turn formatted bytes back into text. */
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8
}
