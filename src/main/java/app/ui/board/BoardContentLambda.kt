package app.ui.board

import B.X
import B.a0
import B.g
import B0.u_2
import app.event.BoardCard
import app.ui.callbacks.K_2
import app.ui.callbacks.g6_2
import app.ui.callbacks.h6_2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import app.ui.callbacks.y5
import i0.n_2
import i0.s_2
import u0.o_2

/**
 * Board card content.
 *
 * kind=0: a row with the card's "+amount" label and, if set, the board's unit, tinted with [size] as alpha.
 * kind=1: a row spaced by [size] that hosts the composable lambda in [content].
 */
class BoardContentLambda private constructor(
    val kind: Int,
    val content: Any,
    val size: Float,
) : Function2<n_2, Int, Unit> {

    /**
     * Pairs kind 1 with a q0.c_2 content. The private primary constructor keeps kind and content
     * type matched.
     */
    constructor(size: Float, content: q0.c_2) : this(1, content, size)

    /**
     * Pairs kind 0 with a BoardCard content.
     */
    constructor(content: BoardCard, size: Float) : this(0, content, size)

    override fun invoke(composer: n_2, changed: Int) {
        val modifier = o_2.a
        // Only 0 or 1 can reach here through the public constructors. Any value other than 0 takes
        // the lambda branch.
        when (kind) {
            0 -> {
                val composerImpl = composer as s_2
                // False only when the low two bits are exactly 2, meaning bit 0 is clear and the
                // slot is unchanged.
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 10, 5)
                    val verticalAlignment = u0.c_2.v
                    val measurePolicy = X.a(B.i_2.a, verticalAlignment, composerImpl, 48)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = u0.a_2.c(composerImpl, paddedModifier)
                    val nodeFactory = T0.j.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    i0.b_2.z(T0.j.f, composerImpl, measurePolicy)
                    i0.b_2.z(T0.j.e, composerImpl, localMap)
                    val setCompositeKeyHash = T0.j.g
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        lc.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.b_2.z(T0.j.d, composerImpl, materializedModifier)
                    val card = content as BoardCard
                    // For example, 3.0 gives "+3" and 2.5 gives "+2.5".
                    val textRun2 = card.amount
                    // Whole amounts are shown without a fraction
                    val countLabel = if (textRun2.mod(1f) == 0f) "+${textRun2.toInt()}" else "+$textRun2"
                    val typography = h6_2.a
                    val countStyle = (composerImpl.k(typography) as g6_2).n
                    val fontWeight = i1.k.f
                    val colorScheme = y0_2.a
                    y5.d(
                        countLabel, null, u_2.c(size, (composerImpl.k(colorScheme) as x0_2).i), 0L, fontWeight, null,
                        0L, null, 0L, 0, false, 0, 0, null, countStyle, composerImpl, 1572864, 0, 131002,
                    )
                    val board = card.board
                    // The unit text and its 4-wide spacer are added only for a non-blank unit.
                    // Each branch calls Z with its own key, and the single q(false) after the if
                    // follows either branch.
                    if (board.unit.isNotBlank()) {
                        composerImpl.Z(1022186678)
                        B.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, 4))
                        val unit = board.unit
                        val unitStyle = (composerImpl.k(typography) as g6_2).o
                        y5.d(
                            unit, null, u_2.c(size, (composerImpl.k(colorScheme) as x0_2).i), 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, unitStyle, composerImpl, 0, 0, 131066,
                        )
                    } else {
                        composerImpl.Z(1013931006)
                    }
                    composerImpl.q(false)
                    composerImpl.q(true)
                } else {
                    composerImpl.S()
                }
            }
            else -> {
                val composerImpl = composer as s_2
                if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                    val sizedModifier = androidx.compose.foundation.layout.c_2.a(modifier, K_2.c, K_2.d)
                    // size sets the row spacing here, not an alpha as in kind 0.
                    val measurePolicy = X.a(g(size, true, A7.a_2(2)), u0.c_2.v, composerImpl, 48)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = u0.a_2.c(composerImpl, sizedModifier)
                    val nodeFactory = T0.j.b
                    composerImpl.d0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.n0()
                    }
                    i0.b_2.z(T0.j.f, composerImpl, measurePolicy)
                    i0.b_2.z(T0.j.e, composerImpl, localMap)
                    val setCompositeKeyHash = T0.j.g
                    if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
                        lc.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    i0.b_2.z(T0.j.d, composerImpl, materializedModifier)
                    // This cast holds because kind 1 is only built by the q0.c_2 constructor.
                    val innerContent = content as q0.c_2
                    innerContent.invoke(a0.a, composerImpl, 6)
                    composerImpl.q(true)
                } else {
                    composerImpl.S()
                }
            }
        }
    }
}
