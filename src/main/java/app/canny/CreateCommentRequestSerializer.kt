/*
 * Reads and writes CannyRequest.CreateComment, which has four string fields: apiKey, authorID,
 * postID and value. The descriptor lists the field names in index order. c rebuilds an instance by
 * reading fields by index into locals. d opens the encoder with the descriptor, lets the class's
 * write$Self method write the value and then closes it.
 */
package app.canny

import Dd.k
import Fd.g
import Gd.c_2
import Hd.d0
import Hd.q0_2
import com.evrivia.canny.services.CannyRequest
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object CreateCommentRequestSerializer : GeneratedSerializer<CannyRequest.CreateComment> {

    /**
     * Names are added in index order 0 to 3, matching the branches in c. Reordering them would
     * send values into the wrong fields.
     */
    private val descriptor: g = d0("com.evrivia.canny.services.CannyRequest.CreateComment", this,4).apply {
        b("apiKey", false)
        b("authorID", false)
        b("postID", false)
        b("value", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(q0_2.a, q0_2.a, q0_2.a, q0_2.a)
    }

    override fun c(decoder: c_2): CannyRequest.CreateComment {
        // Each branch sets its own bit. Reading only apiKey and postID gives 1 or 4 = 5, and the
        // mask goes to the constructor with the values.
        var seen: Int = 0
        var apiKey: String? = null
        var authorID: String? = null
        var postID: String? = null
        var text: String? = null
        val input = decoder.m(descriptor)
        var reading = true

        while (reading) {
            // Fields may arrive in any order. Index -1 ends the loop, and any index outside 0 to 3
            // throws k.
            when (val index = input.b(descriptor)) {
                -1 -> reading = false
                0 -> {
                    apiKey = input.s(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    authorID = input.s(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    postID = input.s(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    text = input.s(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw k(index)
            }
        }
        input.a(descriptor)
        return CannyRequest.CreateComment(seen, apiKey, authorID, postID, text, null)
    }

    override fun d(encoder: a.a_2, value: CannyRequest.CreateComment) {
        val output = encoder.k(descriptor)
        CannyRequest.CreateComment.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
