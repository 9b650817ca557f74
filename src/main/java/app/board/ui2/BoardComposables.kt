package app.board.ui2

import android.content.Context
import app.board.ui2.BoardListContent
import app.board.restart.ListRestartLambda
import app.board.section.BoardsSectionRestartLambda
import app.reminder.editor.HabitComposeLambda
import com.evrivia.domain.models.Board

object BoardComposables {
    /**
     * Each slot is built once with the object and pairs a fixed key with a HabitComposeLambda
     * index. The previews below reuse slots 19 and 21 instead of building one per call.
     */
    val previewSlot18 = q0.c_2(
        -979252711,
        HabitComposeLambda(18),
        false,
    )
    val previewSlot19 = q0.c_2(
        2106002211,
        HabitComposeLambda(19),
        false,
    )
    val previewSlot20 = q0.c_2(
        722517605,
        HabitComposeLambda(20),
        false,
    )
    val previewSlot21 = q0.c_2(
        1753659887,
        HabitComposeLambda(21),
        false,
    )
    val previewSlot22 = q0.c_2(
        -1357950732,
        HabitComposeLambda(22),
        false,
    )
    val previewSlot23 = q0.c_2(
        -1751621370,
        HabitComposeLambda(23),
        false,
    )

    fun boardItem(
        board: Board,
        sizeDp: Float,
        onClick: () -> Unit,
        modifier: F2.p_2,
        composer: i0.n_2,
        changed: Int,
    ) {
        val composerImpl = composer as i0.s_2
        composerImpl.b0(495688588)
        // Bit flags marking which arguments changed since the last composition
        val dirty = (if (composerImpl.i(board)) 4 else 2) or changed or
            (if (composerImpl.d(sizeDp)) 32 else 16) or
            (if (composerImpl.i(onClick)) 256 else 128) or
            (if (composerImpl.g(modifier)) 2048 else 1024)
        // Each argument takes two bits: board 4/2, sizeDp 32/16, onClick 256/128 and modifier
        // 2048/1024. If nothing changed and bit 0 is clear, dirty and 0x493 is 2+16+128+1024 =
        // 1170, and only then is the body skipped.
        if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
            val context = composerImpl.k(F2.j.b) as Context
            // ((dirty shr 9) and 0xe) moves modifier's bits down to the first slot. For example,
            // 2048 shr 9 = 4 and 1024 shr 9 = 2.
            Q5.b_2.d(
                modifier,
                1,
                q0.d_2.e(
                    -406223192,
                    BoardItemContent(
                        context,
                        onClick,
                        board,
                        sizeDp,
                    ),
                    composerImpl,
                ),
                composerImpl,
                ((dirty shr 9) and 0xe) or 0xc00,
                2,
            )
        } else {
            composerImpl.S()
        }
        // Lets the scope re-run this function on recomposition
        val scope = composerImpl.t()
        if (scope != null) {
            // The restart lambda gets the caller's changed, not dirty, so a rerun computes its
            // flags again.
            scope.d = BoardItemRestartLambda(board, sizeDp, onClick, modifier, changed)
        }
    }

    fun boardsAddSection(
        boardsEnabled: Boolean,
        editable: Boolean,
        boardsData: List<*>,
        onBoardAddClicked: (Any?) -> Unit,
        modifier: F2.p_2?,
        composer: i0.n_2,
        changed: Int,
    ) {
        val composerImpl = composer as i0.s_2
        composerImpl.b0(616669442)
        // 0x6000 sets the modifier slot as fixed. The 0x2493 check therefore reaches 9362
        // (2+16+128+1024+8192) whenever the four other inputs are unchanged, whatever modifier is.
        val dirty = changed or
            (if (composerImpl.h(boardsEnabled)) 4 else 2) or
            (if (composerImpl.h(editable)) 32 else 16) or
            (if (composerImpl.i(boardsData)) 256 else 128) or
            (if (composerImpl.i(onBoardAddClicked)) 2048 else 1024) or
            0x6000
        // After a full run the restart lambda receives defaultModifier; after a skip it receives
        // the passed modifier.
        val usedModifier: F2.p_2?
        if (composerImpl.P(dirty and 1, (dirty and 0x2493) != 9362)) {
            val defaultModifier = F2.n_2.a
            val background = (composerImpl.k(F2.j.e) as N2.b_2).A
            val horizontal = 16.0F
            val vertical = 0.0F
            P3.f_2.b(
                T4.b_2.p(F2.c_2(background)).d(
                    O2.p_2(
                        Pd.i_2.H(horizontal),
                        Pd.i_2.H(vertical),
                        Pd.i_2.H(horizontal),
                        Pd.i_2.H(vertical),
                    ),
                ),
                0,
                0,
                q0.d_2.e(
                    152111564,
                    BoardColumnSection(editable, boardsEnabled, boardsData, onBoardAddClicked),
                    composerImpl,
                ),
                composerImpl,
                3072,
                6,
            )
            usedModifier = defaultModifier
        } else {
            composerImpl.S()
            usedModifier = modifier
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = BoardsSectionRestartLambda(
                boardsEnabled,
                editable,
                boardsData,
                onBoardAddClicked,
                usedModifier,
                changed,
            )
        }
    }

    fun boardsMenu(
        boardsData: List<*>,
        onClick: (Any?) -> Unit,
        modifier: F2.p_2,
        composer: i0.n_2,
        changed: Int,
    ) {
        val composerImpl = composer as i0.s_2
        composerImpl.b0(-639899940)
        val dirty = (if (composerImpl.i(boardsData)) 4 else 2) or changed or
            (if (composerImpl.i(onClick)) 32 else 16) or
            (if (composerImpl.g(modifier)) 256 else 128)
        // 0x93 covers the three argument slots, and 2+16+128 = 146 means all were reported
        // unchanged.
        if (composerImpl.P(dirty and 1, (dirty and 0x93) != 146)) {
            val context = composerImpl.k(F2.j.b) as Context
            // Bits 4 to 6 of dirty equal 32 only when onClick was reported changed. Together with
            // boardsData and context, this decides the rebuild.
            val invalid = composerImpl.i(boardsData) or
                ((dirty and 0x70) == 32) or
                composerImpl.i(context)
            var remembered = composerImpl.M()
            if (invalid || remembered === i0.m_2.a) {
                remembered = BoardListContent(boardsData, onClick, context, 11)
                composerImpl.k0(remembered)
            }
            // (dirty shr 6) and 0xe hands modifier's slot on as the first slot. For example, 256
            // shr 6 = 4 and 128 shr 6 = 2.
            Xb.a_2.F(
                modifier,
                1,
                remembered as (Any?) -> Unit,
                composerImpl,
                (dirty shr 6) and 0xe,
            )
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = ListRestartLambda(boardsData, onClick, modifier, changed, 17)
        }
    }

    fun previewBoardsDefault(modifier: F2.p_2, composer: i0.n_2, changed: Int) {
        val composerImpl = composer as i0.s_2
        composerImpl.b0(-1500637575)
        val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
        // With one argument, (dirty and 3) == 2 means modifier is unchanged and bit 0 is clear.
        // Only then is the body skipped.
        if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
            val context = composerImpl.k(F2.j.b) as Context
            P3.f_2.b(
                modifier,
                1,
                1,
                q0.d_2.e(284799555, BoardPreviewSlot(context, 0), composerImpl),
                composerImpl,
                (dirty and 0xe) or 0xc00,
                0,
            )
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = PreviewRestartLambda(modifier, changed, 0)
        }
    }

    fun previewBoardsWithSlot(modifier: F2.p_2, composer: i0.n_2, changed: Int) {
        val composerImpl = composer as i0.s_2
        composerImpl.b0(1738999417)
        val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
        if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
            P3.f_2.b(
                modifier,
                1,
                1,
                previewSlot21,
                composerImpl,
                (dirty and 0xe) or 0xc00,
                0,
            )
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = PreviewRestartLambda(modifier, changed, 2)
        }
    }

    fun previewBoardsAlternate(modifier: F2.p_2, composer: i0.n_2, changed: Int) {
        val composerImpl = composer as i0.s_2
        composerImpl.b0(902192429)
        val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
        if (composerImpl.P(dirty and 1, (dirty and 3) != 2)) {
            P3.f_2.b(
                modifier,
                1,
                1,
                previewSlot19,
                composerImpl,
                (dirty and 0xe) or 0xc00,
                0,
            )
        } else {
            composerImpl.S()
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = PreviewRestartLambda(modifier, changed, 1)
        }
    }
}
