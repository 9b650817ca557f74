package app.board

import B.S_2
import B.X
import B0.T_2
import Gb.C_2
import boardsections.BoardFormSections
import boardstate.FormError
import boardstate.FormReady
import nfc.link.LinkNfcCardState
import cc.I_2
import com.evrivia.domain.models.Board
import app.ui.callbacks.A2_2
import app.ui.callbacks.K_2
import app.ui.callbacks.g6_2
import app.ui.callbacks.h6_2
import app.ui.callbacks.i4_2
import app.ui.callbacks.x0_2
import app.ui.callbacks.y0_2
import app.ui.callbacks.y5
import i0.a0
import java.util.Locale

class BoardScaffoldContent(
    val screenState: LinkNfcCardState,
    val titleState: a0,
    val boardState: a0,
    val errorState: a0,
    val onEvent: Vb.k,
    val scoreState: a0,
    val isReadOnly: Boolean,
    val isSaving: a0,
) : Vb.o_2 {

    /**
     * p1 is the inner padding, p2 the composer and p3 the changed bits.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val innerPadding = p1 as S_2
        invoke(innerPadding, p2 as i0.n_2, p3 as Int)
        return C_2.a
    }

    private fun invoke(
        innerPadding: S_2,
        composer: i0.n_2,
        changed: Int,
    ) {
        var changed = changed
        // When the caller left the padding bits unset, this decides here whether innerPadding
        // changed.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as i0.s_2).g(innerPadding)) 4 else 2
        }
        val composerImpl = composer as i0.s_2
        // The whole form is skipped when P returns false.
        if (!composerImpl.P(changed and 1, (changed and 0x13) != 18)) {
            composerImpl.S()
            return
        }
        val modifier = u0.o_2.a
        val scrollModifier = f8.f_2.t(
            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, innerPadding),
            f8.f_2.q(composerImpl),
            true,
        )
        // The same 20f goes into the padding call and into the column arrangement, so changing
        // this value changes both.
        val modularSwipe = 20.0f
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(scrollModifier, modularSwipe, 24f)
        val columnPolicy = B.s_2.a(B.i_2.g(modularSwipe), u0.c_2.x, composerImpl, 6)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.m()
        val columnModifier = u0.a_2.c(composerImpl, paddedModifier)
        val nodeConstructor = T0.j.b
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        val setMeasurePolicy = T0.j.f
        i0.b_2.z(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = T0.j.e
        i0.b_2.z(setLocalMap, composerImpl, localMap)
        val setCompositeKeyHash = T0.j.g
        if (composerImpl.S || composerImpl.M() != compositeKeyHash) {
            lc.c_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = T0.j.d
        i0.b_2.z(setModifier, composerImpl, columnModifier)
        val nameLabel = Pd.i_2.F(composerImpl, 2131821064)
        val locale = Locale.ROOT
        // Locale.ROOT keeps the uppercase titles independent of the device locale, for example
        // Turkish dotted and dotless i.
        val nameTitle = nameLabel.uppercase(locale)
        BoardFormSections.labeledSection(
            nameTitle,
            q0.d_2.e(-461090725, U9.d_2(titleState, 2), composerImpl),
            composerImpl,
            48,
        )
        val boardTitle = Pd.i_2.A(2131689472, 1, composerImpl).uppercase(locale)
        BoardFormSections.labeledSection(
            boardTitle,
            q0.d_2.e(-1003115772, E9.c_2(boardState, errorState, onEvent, 23), composerImpl),
            composerImpl,
            48,
        )
        val amountTitle = Pd.i_2.F(composerImpl, 2131821074).uppercase(locale)
        BoardFormSections.labeledSection(
            amountTitle,
            q0.d_2.e(1549627683, A7.g(28, scoreState, boardState), composerImpl),
            composerImpl,
            48,
        )
        B.c_2.a(composerImpl, B.v_2.b(modifier))
        val status = screenState.status
        val isError = status is FormError
        // isError is also reused below to enable both buttons.
        if (isError) {
            composerImpl.Z(-921618212)
            // Error banner with an icon and the status message.
            val centerVertically = u0.c_2.v
            val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val localColorScheme = y0_2.a
            val bannerBackground = (composerImpl.k(localColorScheme) as x0_2).y
            val smallSpacing = 8f
            val bannerModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.a_2.a(fillWidth, bannerBackground, K.e.b(smallSpacing)),
                12f,
            )
            val rowPolicy = X.a(B.i_2.a, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocalMap = composerImpl.m()
            val rowModifier = u0.a_2.c(composerImpl, bannerModifier)
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.n0()
            }
            i0.b_2.z(setMeasurePolicy, composerImpl, rowPolicy)
            i0.b_2.z(setLocalMap, composerImpl, rowLocalMap)
            if (composerImpl.S || composerImpl.M() != rowKeyHash) {
                lc.c_2.x(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            i0.b_2.z(setModifier, composerImpl, rowModifier)
            // The icon is built on the first use and cached in I_2.e_2, and later compositions
            // reuse that instance.
            var errorIcon = I_2.e_2
            if (errorIcon == null) {
                val builder = H0.e("Filled.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = T_2(B0.u_2.b)
                val path = H0.g(0, 0.toByte())
                path.l(11.0f, 15.0f)
                path.i(2.0f)
                path.u(2.0f)
                path.i(-2.0f)
                path.e()
                path.l(11.0f, 7.0f)
                path.i(2.0f)
                path.u(6.0f)
                path.i(-2.0f)
                path.e()
                path.l(11.99f, 2.0f)
                path.f(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.p(4.47f, 10.0f, 9.99f, 10.0f)
                path.f(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                path.o(17.52f, 2.0f, 11.99f, 2.0f)
                path.e()
                path.l(12.0f, 20.0f)
                path.g(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                path.p(3.58f, -8.0f, 8.0f, -8.0f)
                path.p(8.0f, 3.58f, 8.0f, 8.0f)
                path.p(-3.58f, 8.0f, -8.0f, 8.0f)
                path.e()
                H0.e.a(builder, path.b, 0, fill, null, 1.0f, 0, 2, 1.0f)
                errorIcon = builder.b()
                I_2.e_2 = errorIcon
            }
            val iconTint = (composerImpl.k(localColorScheme) as x0_2).w
            A2_2.a(
                errorIcon,
                null,
                androidx.compose.foundation.layout.c_2.l(modifier, 18f),
                iconTint,
                composerImpl,
                432,
                0,
            )
            B.c_2.a(composerImpl, androidx.compose.foundation.layout.c_2.p(modifier, smallSpacing))
            val message = (status as FormError).message
            val textStyle = (composerImpl.k(h6_2.a) as g6_2).l
            y5.d(
                message,
                null,
                (composerImpl.k(localColorScheme) as x0_2).z,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textStyle,
                composerImpl,
                0,
                0,
                131066,
            )
            // This closes the banner row. The q(false) after the if closes the group opened by
            // either Z branch.
            composerImpl.q(true)
        } else {
            composerImpl.Z(-931133166)
        }
        composerImpl.q(false)
        val buttonSpacing = B.i_2.g(8f)
        val buttonRowWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val buttonRowPolicy = X.a(buttonSpacing, u0.c_2.u, composerImpl, 6)
        val buttonRowKeyHash = composerImpl.T.hashCode()
        val buttonRowLocalMap = composerImpl.m()
        val buttonRowModifier = u0.a_2.c(composerImpl, buttonRowWidth)
        composerImpl.d0()
        if (composerImpl.S) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.n0()
        }
        i0.b_2.z(setMeasurePolicy, composerImpl, buttonRowPolicy)
        i0.b_2.z(setLocalMap, composerImpl, buttonRowLocalMap)
        if (composerImpl.S || composerImpl.M() != buttonRowKeyHash) {
            lc.c_2.x(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setCompositeKeyHash)
        }
        i0.b_2.z(setModifier, composerImpl, buttonRowModifier)
        // isSaving holds BoardScreen's isEditing flag, so this button appears only while an
        // existing item is being edited.
        val showEditButton = isSaving.value as Boolean
        val empty = i0.m_2.a
        if (showEditButton) {
            composerImpl.Z(1158183216)
            // Enabled for a valid, unarchived board while ready, or to retry after an error.
            val enabled = (isReadOnly && (boardState.value as Board?)?.archived == false && status is FormReady) ||
                isError
            val buttonShape = K.e.a(50)
            val localColorScheme = y0_2.a
            val primary = (composerImpl.k(localColorScheme) as x0_2).a
            val unspecified = B0.u_2.l
            val colors = K_2.d(composerImpl.k(localColorScheme) as x0_2).a(unspecified, primary, unspecified, unspecified)
            val buttonModifier = B.a0.a(modifier, 1.0f)
            // The click callback reads the state holders at click time. It is therefore rebuilt
            // only when a holder or onEvent itself changes.
            val onClickChanged = composerImpl.g(onEvent) or composerImpl.g(titleState) or
                composerImpl.g(boardState) or composerImpl.g(scoreState)
            var onClick = composerImpl.M()
            if (onClickChanged || onClick === empty) {
                onClick = BoardActionCallback(onEvent, titleState, boardState, scoreState, 0)
                composerImpl.k0(onClick)
            }
            i4_2.l(
                onClick as Vb.a_2,
                buttonModifier,
                enabled,
                buttonShape,
                colors,
                null,
                null,
                PreviewLambda1,
                composerImpl,
                805306368,
                480,
            )
        } else {
            composerImpl.Z(1147316662)
        }
        // Both branches of the edit-button group end here, and the always-shown button follows in
        // the same row.
        composerImpl.q(false)
        // Here isReadOnly carries BoardScreen's isValid flag. With a null board, archived == false
        // is false, so the button stays disabled unless isError holds. An error enables it
        // regardless of the form's contents.
        val enabled = (isReadOnly && (boardState.value as Board?)?.archived == false && status is FormReady) ||
            isError
        val buttonShape = K.e.a(50)
        val buttonModifier = B.a0.a(modifier, 1.0f)
        val onClickChanged = composerImpl.g(onEvent) or composerImpl.g(titleState) or
            composerImpl.g(boardState) or composerImpl.g(scoreState)
        var onClick = composerImpl.M()
        if (onClickChanged || onClick === empty) {
            // Kind 1 submits a SubmitItem. The edit button above uses kind 0 for SubmitEditedItem.
            onClick = BoardActionCallback(onEvent, titleState, boardState, scoreState, 1)
            composerImpl.k0(onClick)
        }
        i4_2.b(
            onClick as Vb.a_2,
            buttonModifier,
            enabled,
            buttonShape,
            null,
            null,
            null,
            null,
            PreviewLambda2,
            composerImpl,
            805306368,
            496,
        )
        // These two closes end the button row and then the form column, in that order.
        composerImpl.q(true)
        composerImpl.q(true)
    }
}
