/*
 * Reads and writes CannyResponse.GetVotes, which holds a hasMore flag and a votes list. The
 * descriptor names them at indexes 0 and 1. The list serializer is taken from slot 1 of
 * GetVotes.$childSerializers, both when listing serializers in b and when reading in c. d leaves
 * the writing to write$Self between opening and closing encoder calls.
 */
package app.canny

import Dd.k
import Fd.g
import Gd.c_2
import Hd.d0
import com.evrivia.canny.services.CannyResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object GetVotesResponseSerializer : GeneratedSerializer<CannyResponse.GetVotes> {
    private val descriptor: g = d0("com.evrivia.canny.services.CannyResponse.GetVotes", this,2).apply {
        b("hasMore", false)
        b("votes", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(Hd.g.a, CannyResponse.GetVotes.`$childSerializers`[1].value)
    }

    override fun c(decoder: c_2): CannyResponse.GetVotes {
        var seen: Int = 0
        // If the input lacks a field, hasMore remains false or votes remains null. seen records
        // presence as bit 1 for hasMore and bit 2 for votes, so reading both gives 3.
        var hasMore: Boolean = false
        var votes: List<Any?>? = null
        val input = decoder.m(descriptor)
        // Slot 1 of this array matches the votes index used in the loop below.
        val serializers = CannyResponse.GetVotes.`$childSerializers`
        var reading = true
        while (reading) {
            when (val index = input.b(descriptor)) {
                -1 -> reading = false
                0 -> {
                    hasMore = input.r(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The votes value held so far is passed back in. The result is cast to
                    // List<Any?>? because the element type is not fixed here.
                    votes = input.d(descriptor, 1, serializers[1].value, votes) as List<Any?>?
                    seen = seen or 2
                }
                else -> throw k(index)
            }
        }
        input.a(descriptor)
        return CannyResponse.GetVotes(seen,hasMore,votes, null)
    }

    override fun d(encoder: a.a_2, value: CannyResponse.GetVotes) {
        val output = encoder.k(descriptor)
        CannyResponse.GetVotes.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
