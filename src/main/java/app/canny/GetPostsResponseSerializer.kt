/*
 * Reads and writes CannyResponse.GetPosts: a boolean hasMore at index 0 and a posts list at index
 * 1. b and c both take the list serializer from slot 1 of GetPosts.$childSerializers. c collects
 * fields until index -1 and records each one's presence in a bitmask. d passes writing to the
 * class's write$Self method.
 */
package app.canny

import Dd.k
import Fd.g
import Gd.c_2
import Hd.d0
import com.evrivia.canny.services.CannyResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object GetPostsResponseSerializer : GeneratedSerializer<CannyResponse.GetPosts> {
    private val descriptor: g = d0("com.evrivia.canny.services.CannyResponse.GetPosts", this,2).apply {
        b("hasMore", false)
        b("posts", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(Hd.g.a, CannyResponse.GetPosts.`$childSerializers`[1].value)
    }

    override fun c(decoder: c_2): CannyResponse.GetPosts {
        var seen: Int = 0
        // Defaults used when a field is absent: hasMore stays false and posts stays null. seen
        // tells the constructor which fields were read, for example 2 when only posts arrived.
        var hasMore: Boolean = false
        var posts: List<Any?>? = null
        val input = decoder.m(descriptor)
        // The array is fetched once before the loop. Index 1 here must stay aligned with the posts
        // position in the descriptor.
        val serializers = CannyResponse.GetPosts.`$childSerializers`
        var reading = true
        while (reading) {
            when (val index = input.b(descriptor)) {
                -1 -> reading = false
                0 -> {
                    hasMore = input.r(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The previously read posts value goes in as the last argument, and the
                    // untyped result is cast to a nullable List<Any?>.
                    posts = input.d(descriptor, 1, serializers[1].value, posts) as List<Any?>?
                    seen = seen or 2
                }
                else -> throw k(index)
            }
        }
        input.a(descriptor)
        return CannyResponse.GetPosts(seen,hasMore,posts, null)
    }

    override fun d(encoder: a.a_2, value: CannyResponse.GetPosts) {
        val output = encoder.k(descriptor)
        CannyResponse.GetPosts.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
