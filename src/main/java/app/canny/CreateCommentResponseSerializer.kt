/*
 * Reads and writes CannyResponse.CreateComment, whose single field is the string id. c loops over
 * field indexes until it sees -1. d hands the writing to the class's write$Self method. Both
 * methods finish with a closing call that takes the descriptor.
 */
package app.canny

import Dd.k
import Fd.g
import Gd.c_2
import Hd.d0
import Hd.q0_2
import com.evrivia.canny.services.CannyResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object CreateCommentResponseSerializer : GeneratedSerializer<CannyResponse.CreateComment> {

    private val descriptor: g = d0("com.evrivia.canny.services.CannyResponse.CreateComment", this,1).apply {
        b("id", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(q0_2.a)
    }

    override fun c(decoder: c_2): CannyResponse.CreateComment {
        // Bit 1 is set once id is read, so seen is 1 when id is present and 0 when the input has
        // no fields.
        var seen: Int = 0
        var id: String? = null
        val input = decoder.m(descriptor)
        var reading = true

        while (reading) {
            // Only index 0 is accepted, and any other index apart from -1 throws k.
            when (val index = input.b(descriptor)) {
                -1 -> reading = false
                0 -> {
                    id = input.s(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw k(index)
            }
        }
        input.a(descriptor)
        return CannyResponse.CreateComment(seen, id, null)
    }

    override fun d(encoder: a.a_2, value: CannyResponse.CreateComment) {
        val output = encoder.k(descriptor)
        CannyResponse.CreateComment.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
