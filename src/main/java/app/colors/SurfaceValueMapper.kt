package app.colors

class SurfaceValueMapper(val index: Int) : (Any?) -> Any {

    /**
     * A non-ha.b_2 argument throws ClassCastException. scheme.c picks the first value of each
     * pair.
     */
    override fun invoke(scheme: Any?): Any {
        scheme as ha.b_2
        return when (index) {
            0 -> da.p_2.c.B()
            1 -> scheme.e
            2 -> da.p_2.c.A()
            3 -> da.q_2(4.5, 7.0, 11.0, 21.0)
            4 -> scheme.g
            5 -> when {
                scheme.b == ha.d_2.MONOCHROME -> when {
                    scheme.c -> 10.0
                    else -> 90.0
                }
                else -> when {
                    scheme.c -> 20.0
                    else -> 100.0
                }
            }
            6 -> da.p_2.c.y()
            7 -> da.q_2(4.5, 7.0, 11.0, 21.0)
            8 -> scheme.i
            9 -> when {
                scheme.c -> 80.0
                else -> 30.0
            }
            10 -> da.q_2(3.0, 4.5, 7.0, 11.0)
            11 -> scheme.e
            12 -> when {
                scheme.b == ha.d_2.MONOCHROME -> 100.0
                else -> 10.0
            }
            13 -> da.p_2.c.r()
            14 -> da.p_2.c.q()
            15 -> da.q_2(4.5, 7.0, 11.0, 21.0)
            16 -> scheme.g
            17 -> da.q_2(1.0, 1.0, 3.0, 4.5)
            18 -> da.q_2(1.0, 1.0, 3.0, 4.5)
            19 -> scheme.f
            20 -> when { scheme.c -> 80.0; else -> 40.0 }
            // Index 21 is 0.0 whatever the scheme.
            21 -> 0.0
            22 -> da.q_2(3.0, 4.5, 7.0, 7.0)
            23 -> scheme.i
            24 -> when { scheme.c -> 30.0; else -> 80.0 }
            25 -> da.q_2(1.0, 1.0, 3.0, 4.5)
            26 -> scheme.h
            27 -> when {
                // With scheme.c set, the value comes from da.q_2 by scheme.d. Otherwise it is
                // fixed at 100.0.
                scheme.c -> da.q_2(4.0, 4.0, 2.0, 0.0).a(scheme.d)
                else -> 100.0
            }
            28 -> scheme.h
            else ->  when { scheme.c -> 6.0; else -> da.q_2(87.0, 87.0, 80.0, 75.0).a(scheme.d) }
        }
    }
}
