/*
 * Reads and writes CannyRequest.CreateOrUpdateUser, which has five fields: userID, name, email,
 * apiKey and id. name and apiKey are read with s. userID, email and id are read with k, which gets
 * q0_2.a and the value held so far. These three are the same positions that b passes through
 * Q5.b_2.z. d leaves the writing to the class's write$Self method.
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

object CreateOrUpdateUserRequestSerializer : GeneratedSerializer<CannyRequest.CreateOrUpdateUser> {

    private val descriptor: g = d0("com.evrivia.canny.services.CannyRequest.CreateOrUpdateUser", this,5).apply {
        b("userID", false)
        b("name", false)
        b("email", false)
        b("apiKey", false)
        b("id", false)
    }

    override fun a(): g {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        // The order follows the descriptor. Positions 0, 2 and 4 (userID, email and id) go through
        // Q5.b_2.z, while positions 1 and 3 use q0_2.a directly.
        return arrayOf(Q5.b_2.z(q0_2.a), q0_2.a, Q5.b_2.z(q0_2.a), q0_2.a, Q5.b_2.z(q0_2.a))
    }

    override fun c(decoder: c_2): CannyRequest.CreateOrUpdateUser {
        // Bits 1, 2, 4, 8 and 16 follow the field order. Reading name, apiKey and id gives 2 + 8 +
        // 16 = 26.
        var seen: Int = 0
        var userID: String? = null
        var name: String? = null
        var email: String? = null
        var apiKey: String? = null
        var id: String? = null
        val input = decoder.m(descriptor)
        var reading = true

        while (reading) {
            when (val index = input.b(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The userID read so far is passed back in as the last argument. email and id
                    // do the same below.
                    userID = input.k(descriptor, 0, q0_2.a, userID)
                    seen = seen or 1
                }
                1 -> {
                    name = input.s(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    email = input.k(descriptor, 2, q0_2.a, email)
                    seen = seen or 4
                }
                3 -> {
                    apiKey = input.s(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    id = input.k(descriptor, 4, q0_2.a, id)
                    seen = seen or 16
                }
                else -> throw k(index)
            }
        }
        input.a(descriptor)
        return CannyRequest.CreateOrUpdateUser(seen, userID, name, email, apiKey, id, null)
    }

    override fun d(encoder: a.a_2, value: CannyRequest.CreateOrUpdateUser) {
        val output = encoder.k(descriptor)
        CannyRequest.CreateOrUpdateUser.`write$Self$canny_release`(value, output, descriptor)
        output.a(descriptor)
    }
}
