package app.colors

class ColorValueMapper(val index: Int) : (Any?) -> Any {

    /**
     * A non-ha.b_2 argument throws ClassCastException. scheme.c picks between paired tones, with
     * the first value for true.
     */
    override fun invoke(scheme: Any?): Any {
        scheme as ha.b_2
        return when (index) {
            0 -> if (scheme.c) 80.0 else 40.0
            1 -> scheme.e
            2 -> when {
                scheme.b == ha.d_2.MONOCHROME -> if (scheme.c) 100.0 else 0.0
                else -> if (scheme.c) 80.0 else 40.0
            }
            3 -> da.q_2(3.0, 4.5, 7.0, 7.0)
            4 -> scheme.h
            5 -> when {
                // With scheme.c set, the tone is picked from the four da.q_2 values by scheme.d.
                // Otherwise a different set of four is used.
                scheme.c -> da.q_2(10.0, 10.0, 11.0, 12.0).a(scheme.d)
                else -> da.q_2(96.0, 96.0, 96.0, 95.0).a(scheme.d)
            }
            6 -> scheme.h
            7 -> when {
                scheme.c -> 6.0
                else -> 98.0
            }
            8 -> scheme.e
            9 -> when {
                scheme.b == ha.d_2.MONOCHROME -> 40.0
                else -> 90.0
            }
            10 -> scheme.h
            11 -> da.q_2(1.0, 1.0, 3.0, 4.5)
            12 -> scheme.g
            13 -> when {
                scheme.b == ha.d_2.MONOCHROME -> 90.0
                else -> 30.0
            }
            14 -> da.p_2.c.B()
            15 -> da.p_2.c.A()
            16 -> da.q_2(3.0, 4.5, 7.0, 11.0)
            17 -> scheme.g
            // Monochrome is inverted here: 0.0 when scheme.c is set, 100.0 otherwise. Other
            // schemes that pass n derive their value from role z's tone and 4.5.
            18 -> when { scheme.b == ha.d_2.MONOCHROME -> when { scheme.c -> 0.0; else -> 100.0 }
                else -> {
                    val roles = da.p_2.c
                    when {
                        !da.h_2.n(scheme) -> if (scheme.c) 90.0 else 30.0
                        else -> da.p_2.a((roles.z().c.invoke(scheme) as Number).toDouble(), 4.5)
                    }
                }
            }
            19 -> da.p_2.c.z()
            20 -> if (scheme.c) 90.0 else 20.0
            21 -> da.q_2(3.0, 4.5, 7.0, 11.0)
            22 -> scheme.l
            23 -> when {
                scheme.b == ha.d_2.MONOCHROME -> when {
                    scheme.c -> 90.0
                    else -> 10.0
                }
                else -> when { scheme.c -> 90.0; else -> 30.0 }
            }
            24 -> da.p_2.c.c()
            25 -> da.q_2(3.0, 4.5, 7.0, 11.0)
            26 -> scheme.h
            27 -> when {
                scheme.c -> da.q_2(24.0, 24.0, 29.0, 34.0).a(scheme.d)
                else -> 98.0
            }
            28 -> scheme.g
            else -> when { scheme.b == ha.d_2.MONOCHROME -> 100.0; else -> 10.0 }
        }
    }
}
