package app.colors

class SchemeValueMapper(
    val receiverId: da.h_2,
    val index: Int
) : (Any?) -> Any {

    /**
     * Input must be ha.b_2, otherwise a ClassCastException is thrown. Every da.u_2 branch passes
     * 10.0, pairs LIGHTER with true and NEARER with false, and differs only in the two receiverId
     * values.
     */
    override fun invoke(input: Any?): Any {
        val scheme = input as ha.b_2
        when (index) {
            0 -> {
                return da.u_2(
                    receiverId.A(),
                    receiverId.B(),
                    10.0,
                    da.v_2.LIGHTER,
                    true
                )
            }

            1 -> {
                return da.u_2(
                    receiverId.A(),
                    receiverId.B(),
                    10.0,
                    da.v_2.LIGHTER,
                    true
                )
            }

            2 -> {
                return da.u_2(
                    receiverId.p(),
                    receiverId.o(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }

            3 -> {
                return da.u_2(
                    receiverId.q(),
                    receiverId.r(),
                    10.0,
                    da.v_2.LIGHTER,
                    true
                )
            }

            4 -> {
                // n(scheme) is tested before MONOCHROME, so such a scheme takes the source tone
                // even when monochrome. Index 5 tests the two in the opposite order.
                return if (da.h_2.n(scheme)) {
                    scheme.a.d
                } else if (scheme.b == ha.d_2.MONOCHROME) {
                    if (scheme.c) 85.0 else 25.0
                } else {
                    if (scheme.c) 30.0 else 90.0
                }
            }

            5 -> {
                if (scheme.b == ha.d_2.MONOCHROME) {
                    return if (scheme.c) 60.0 else 49.0
                }
                if (!da.h_2.n(scheme)) {
                    return if (scheme.c) 30.0 else 90.0
                }
                // Only schemes that pass n reach this point. The tone comes from palette g's hue
                // and chroma at the source tone.
                val sourceTone = scheme.a.d
                val palette = scheme.g
                return Q5.b_2.q(
                    ea.a_2.c(
                        palette.a,
                        palette.b,
                        sourceTone
                    )
                ).d
            }

            6 -> {
                return da.u_2(
                    receiverId.z(),
                    receiverId.y(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }

            7 -> {
                return da.u_2(
                    receiverId.p(),
                    receiverId.o(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }

            8 -> {
                return da.u_2(
                    receiverId.t(),
                    receiverId.s(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }

            9 -> {
                return da.u_2(
                    receiverId.c(),
                    receiverId.b(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }

            10 -> {
                return da.u_2(
                    receiverId.z(),
                    receiverId.y(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }

            11 -> {
                return da.u_2(
                    receiverId.c(),
                    receiverId.b(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }

            12 -> {
                return da.u_2(
                    receiverId.u(),
                    receiverId.v(),
                    10.0,
                    da.v_2.LIGHTER,
                    true
                )
            }

            13 -> {
                return da.u_2(
                    receiverId.q(),
                    receiverId.r(),
                    10.0,
                    da.v_2.LIGHTER,
                    true
                )
            }

            14 -> {
                return da.u_2(
                    receiverId.u(),
                    receiverId.v(),
                    10.0,
                    da.v_2.LIGHTER,
                    true
                )
            }

            15 -> {
                // 30.0 is what remains for dark monochrome schemes. Light monochrome schemes get
                // 85.0.
                var tone = 30.0
                val isDark = scheme.c
                val initialTone = if (isDark) 30.0 else 90.0
                if (scheme.b == ha.d_2.MONOCHROME) {
                    if (!isDark) {
                        tone = 85.0
                    }
                } else if (da.h_2.n(scheme)) {
                    val palette = scheme.f
                    val hue = palette.a
                    val chroma = palette.b
                    var closest = ea.a_2.c(hue, chroma, initialTone)
                    var maxChroma = closest.c
                    // The search runs only when the tone at initialTone has less chroma than the
                    // palette asks for. Otherwise initialTone is used as it is.
                    if (maxChroma < chroma) {
                        tone = initialTone
                        // step the tone until the palette's chroma is reached or chroma stops growing
                        while (true) {
                            val closestChroma = closest.c
                            if (!(closestChroma < chroma)) {
                                break
                            }
                            // Each pass moves one tone step: light schemes go darker and dark
                            // schemes go lighter.
                            tone += if (!isDark) -1.0 else 1.0
                            val candidate = ea.a_2.c(hue, chroma, tone)
                            val candidateChroma = candidate.c
                            // The search stops once chroma starts falling below the best value
                            // seen so far.
                            if (maxChroma > candidateChroma) {
                                break
                            }
                            val difference = candidateChroma - chroma
                            // Being within 0.4 counts as reached. For example, a target of 48 and
                            // a candidate of 47.7 gives a difference of 0.3.
                            if (Math.abs(difference) < 0.4) {
                                break
                            }
                            if (Math.abs(difference) < Math.abs(closestChroma - chroma)) {
                                closest = candidate
                            }
                            maxChroma = Math.max(maxChroma, candidateChroma)
                        }
                    } else {
                        tone = initialTone
                    }
                } else {
                    tone = initialTone
                }
                // The tone returned is the last one stepped to. closest only feeds the loop's exit
                // test.
                return tone
            }

            else -> {
                return da.u_2(
                    receiverId.t(),
                    receiverId.s(),
                    10.0,
                    da.v_2.NEARER,
                    false
                )
            }
        }
    }
}
