/*
 * Reads and writes CannyResponse.GetComments, which holds a hasMore flag and a comments list.
 * hasMore uses Hd.g.a. The list's serializer comes from slot 1 of the class's $childSerializers,
 * in both b and c, so both places use the same list serializer. d delegates writing to write$Self.
 */
package app.canny

import Dd.k
import Fd.g
import Gd.c_2
import Hd.d0
import com.evrivia.canny.services.CannyResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object GetCommentsResponseSerializer : GeneratedSerializer<CannyResponse.GetComments> {
    private val descriptor: g = d0("com.evrivia.canny.services.CannyResponse.GetComments", this,2).apply {
        b("hasMore", false)
        b("comments", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(Hd.g.a, CannyResponse.GetComments.`$childSerializers`[1].value)
    }

    override fun c(decoder: c_2): CannyResponse.GetComments {
        var seen: Int = 0
        // hasMore starts false and comments starts null, and each keeps that value if its field
        // never arrives. seen then shows which fields were read: 1 for hasMore, 2 for comments, 3
        // for both.
        var hasMore: Boolean = false
        var comments: List<Any?>? = null
        val input = decoder.m(descriptor)
        // Slot 1 corresponds to the comments index. Its serializer is fetched through value at the
        // point of use.
        val serializers = CannyResponse.GetComments.`$childSerializers`
        var reading = true
        while (reading) {
            when (val index = input.b(descriptor)) {
                -1 -> reading = false
                0 -> {
                    hasMore = input.r(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The list read so far is passed back in as the last argument. The result is
                    // cast to List<Any?>? before it is stored.
                    comments = input.d(descriptor, 1, serializers[1].value, comments) as List<Any?>?
                    seen = seen or 2
                }
                else -> throw k(index)
            }
        }
        input.a(descriptor)
        return CannyResponse.GetComments(seen,hasMore,comments, null)
    }

    override fun d(encoder: a.a_2, value: CannyResponse.GetComments) {
        val output = encoder.k(descriptor)
        CannyResponse.GetComments.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
