/*
 * Reads and writes CannyResponse.CreatePost, whose only field is the string id. The descriptor
 * registers that one name at index 0. c reads until the input reports -1, and d leaves the field
 * writing to CreatePost's write$Self method.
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

object CreatePostResponseSerializer : GeneratedSerializer<CannyResponse.CreatePost> {
    private val descriptor: g = d0("com.evrivia.canny.services.CannyResponse.CreatePost", this,1).apply {
        b("id", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(q0_2.a)
    }

    override fun c(decoder: c_2): CannyResponse.CreatePost {
        // seen is a presence mask: 1 when id was read, 0 when the input carried no fields.
        var seen: Int = 0
        var id: String? = null
        val input = decoder.m(descriptor)
        var reading = true

        while (reading) {
            // An unexpected index throws k instead of being skipped.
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
        return CannyResponse.CreatePost(seen, id, null)
    }

    override fun d(encoder: a.a_2, value: CannyResponse.CreatePost) {
        val output = encoder.k(descriptor)
        CannyResponse.CreatePost.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
