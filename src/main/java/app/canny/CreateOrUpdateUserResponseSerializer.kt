/*
 * Reads and writes CannyResponse.CreateOrUpdateUser, which carries one string field, id. c gathers
 * fields until index -1 and builds the response with a presence mask. d writes through the class's
 * write$Self method between opening and closing encoder calls.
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

object CreateOrUpdateUserResponseSerializer : GeneratedSerializer<CannyResponse.CreateOrUpdateUser> {

    private val descriptor: g = d0("com.evrivia.canny.services.CannyResponse.CreateOrUpdateUser", this,1).apply {
        b("id", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return arrayOf(q0_2.a)
    }

    override fun c(decoder: c_2): CannyResponse.CreateOrUpdateUser {
        // seen becomes 1 once id is read and stays 0 otherwise. It is passed as the first
        // constructor argument.
        var seen: Int = 0
        var id: String? = null
        val input = decoder.m(descriptor)
        var reading = true

        while (reading) {
            // Index -1 ends reading, and anything other than 0 throws k with that index.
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
        return CannyResponse.CreateOrUpdateUser(seen, id, null)
    }

    override fun d(encoder: a.a_2, value: CannyResponse.CreateOrUpdateUser) {
        val output = encoder.k(descriptor)
        CannyResponse.CreateOrUpdateUser.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
