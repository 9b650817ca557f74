/*
 * Defines the habit screen's composable functions and the slot lambdas they share. Each function
 * builds a dirty bitmask from the caller's changed flags and a two-way check on each parameter,
 * then branches on composer.P. On the true branch it emits its content through lambdas wrapped by
 * q0.d_2.e, and otherwise it calls composer.S. In both cases it stores a restart object with the
 * arguments in the scope returned by composer.t. HabitScreen wires scroll behaviour, an error
 * flow, a navigation effect and a back callback into s4.a.
 */
package app.board2

import bound.BoundSlot

import buttons.ClickSlot

import callbacks.EventCallback

import content.StaticSlots

import app.ui.callbacks.A_2
import app.ui.callbacks.a6_2
import app.ui.callbacks.c2_2
import app.ui.callbacks.i4_2
import app.ui.callbacks.s4

import model.HabitGraphs
import habit.HabitViewState

import navigation.NavigationViewModel

import recompose.RestartCall

import slots.ComposableSlots
import slots.TextSlot

import toolbar.ActionsSlot

object HabitComposables {

    /**
     * Each field is built once, in declaration order, by q0.c_2 from a fixed int key and a slot
     * lambda. dialogIcon, dialogTitle and dialogText are the ones that showConfirmDialog passes
     * on.
     */
    @JvmField
    val leadingContent = q0.c_2(-2133367775, ComposableSlots(29), false)

    init {
        // Built but never stored
        q0.c_2(-1499068766, SlotRenderer(0), false)
    }

    @JvmField
    val iconTextButtonContent = q0.c_2(309589593, SlotRenderer(1), false)

    @JvmField
    val primaryContent = q0.c_2(1353525411, StaticSlots(13), false)

    @JvmField
    val secondaryContent = q0.c_2(-997818480, StaticSlots(14), false)

    @JvmField
    val tertiaryContent = q0.c_2(-1740549703, StaticSlots(15), false)

    @JvmField
    val quaternaryContent = q0.c_2(378501272, StaticSlots(16), false)

    @JvmField
    val textButtonContent = q0.c_2(974851202, SlotRenderer(2), false)

    @JvmField
    val dialogIcon = q0.c_2(-885248642, StaticSlots(17), false)

    @JvmField
    val dialogTitle = q0.c_2(1752712413, StaticSlots(11), false)

    @JvmField
    val dialogText = q0.c_2(95706172, StaticSlots(12), false)

    /**
     * Top bar with a title, a navigation icon and three actions, tied to [scrollBehavior].
     */
    @JvmStatic
    fun HabitTopBar(
        scrollBehavior: c2_2,
        title: String,
        onNavigationClick: () -> Unit,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onTertiaryAction: () -> Unit,
        modifier: u0.o_2?,
        comp: i0.n_2,
        changed: Int
    ) {
        val composer = comp as i0.s_2
        composer.b0(-1447827606)
        // Each parameter sets the higher of its two bits when its check is true, and the lower one
        // otherwise: scrollBehavior 4 or 2, title 32 or 16, and so on up to onTertiaryAction
        // 131072 or 65536. 0x180000 is always added. Masked by 0x92493, dirty equals 599186 only
        // when bit 0 is clear and every lower bit is present, as with changed 0 and all six checks
        // false.
        val dirty = changed or (if (composer.g(scrollBehavior)) 4 else 2) or (if (composer.g(title)) 32 else 16) or
            (if (composer.i(onNavigationClick)) 256 else 128) or (if (composer.i(onPrimaryAction)) 2048 else 1024) or
            (if (composer.i(onSecondaryAction)) 16384 else 8192) or
            (if (composer.i(onTertiaryAction)) 131072 else 65536) or 0x180000
        val resolvedModifier: u0.o_2?
        if (composer.P(dirty and 1, (0x92493 and dirty) != 599186)) {
            // On this branch the modifier that is both used and captured for restart is u0.o_2.a,
            // whatever was passed in.
            resolvedModifier = u0.o_2.a
            // The last argument moves dirty bits 1 to 3 (scrollBehavior's bits) up to bits 25 to
            // 27 and adds 0xdb6. For example, a true check gives 4, and 4 shl 24 is 0x4000000,
            // which the 0xe000000 mask keeps.
            A_2.b(
                q0.d_2.e(-467697661, TextSlot(title, 5, 0.toByte()), composer),
                q0.d_2.e(-1283744891, ClickSlot(onNavigationClick, 26), composer),
                q0.d_2.e(112077550, ActionsSlot(onPrimaryAction, onSecondaryAction, onTertiaryAction, 8), composer),
                0.0f, 0.0f, null, null, scrollBehavior, composer,
                0xdb6 or ((dirty shl 24) and 0xe000000)
            )
        } else {
            composer.S()
            resolvedModifier = modifier
        }
        // The restart object receives the caller's changed, not dirty, along with the resolved
        // modifier.
        val scope = composer.t()
        if (scope != null) {
            scope.d = RestartCall(
                scrollBehavior, title, onNavigationClick, onPrimaryAction, onSecondaryAction, onTertiaryAction,
                resolvedModifier, changed
            )
        }
    }

    /**
     * Alert dialog; [onDismiss] both closes it and backs the dismiss button.
     */
    @JvmStatic
    fun showConfirmDialog(
        modifier: u0.o_2?,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        comp: i0.n_2,
        changed: Int
    ) {
        val composer = comp as i0.s_2
        composer.b0(-2003090775)
        // The constant 6 always sets bits 1 and 2, onConfirm adds 256 or 128, and onDismiss adds
        // 2048 or 1024. Masked by 0x493, dirty is 1170 only when bit 0 is clear, bit 4 comes from
        // changed, and both 128 and 1024 are present.
        val dirty = changed or 6 or (if (composer.i(onConfirm)) 256 else 128) or
            (if (composer.i(onDismiss)) 2048 else 1024)
        val resolvedModifier: u0.o_2?
        if (composer.P(dirty and 1, (dirty and 0x493) != 1170)) {
            resolvedModifier = u0.o_2.a
            // The expression ((dirty shr 9) and 0xe) brings onDismiss's bits down to bits 1 and 2,
            // so 2048 becomes 4 and 1024 becomes 2.
            i4_2.a(
                onDismiss,
                q0.d_2.e(-209197215, ClickSlot(onConfirm, 27), composer),
                resolvedModifier,
                q0.d_2.e(771757599, ClickSlot(onDismiss, 25), composer),
                dialogIcon, dialogTitle, dialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                ((dirty shr 9) and 0xe) or 0x1b6db0, 16256
            )
        } else {
            composer.S()
            resolvedModifier = modifier
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = BoundSlot(resolvedModifier, onConfirm, onDismiss, changed, 5)
        }
    }

    /**
     * Habit screen: top bar scroll behaviour, error collection, navigation effect,
     * back handling and the scaffold with its content.
     */
    @JvmStatic
    fun HabitScreen(
        modifier: u0.o_2?,
        state: HabitViewState,
        graphs: HabitGraphs,
        errorFlow: rd.d_2,
        navigationState: NavigationViewModel,
        uiEvent: Function1<*, *>,
        navigator: i9.c_2?,
        comp: i0.n_2,
        changed: Int
    ) {
        val composer = comp as i0.s_2
        composer.b0(1904433142)
        val dirty = changed or 6 or (if (composer.i(state)) 32 else 16) or (if (composer.g(graphs)) 256 else 128) or
            (if (composer.i(errorFlow)) 2048 else 1024) or (if (composer.g(navigationState)) 16384 else 8192) or
            (if (composer.i(uiEvent)) 131072 else 65536) or (if (composer.i(navigator)) 1048576 else 524288)
        val resolvedModifier: u0.o_2?
        if (composer.P(dirty and 1, (0x92493 and dirty) != 599186)) {
            resolvedModifier = u0.o_2.a
            // columns is 5 or 3 depending on Ub.a_2.C, and it reaches the screen only through
            // HabitScreenContent.
            val columns = if (Ub.a_2.C(composer)) 5 else 3
            val scrollBehavior = a6_2.a(null, null, null, null, composer, 0, 31)
            P3.f_2.a(errorFlow, composer, (dirty shr 9) and 0xe)
            val uiEventBits = dirty and 0x70000
            // effectChanged is nonzero when navigator (0x380000 bits equal to 1048576),
            // navigationState (0xe000 bits equal to 16384) or uiEvent (uiEventBits equal to
            // 131072) took its higher bit.
            val effectChanged = (if ((0x380000 and dirty) == 1048576) 1 else 0) or
                (if ((0xe000 and dirty) != 16384) 0 else 1) or (if (uiEventBits == 131072) 1 else 0)
            // The value from composer.M() is reused unless effectChanged is set or the value
            // equals i0.m_2.a. In that case a new NavigationEffect is built and handed to
            // composer.k0.
            var effect = composer.M()
            val empty = i0.m_2.a
            if (effectChanged != 0 || effect == empty) {
                effect = NavigationEffect(navigator, navigationState, uiEvent, null)
                composer.k0(effect)
            }
            i0.b_2.f(effect as Function2<*, *, *>, composer, navigationState)
            // The back callback follows the same rebuild rule, but it depends only on uiEvent's
            // bit.
            val backChanged = if (uiEventBits != 131072) 0 else 1
            var onBack = composer.M()
            if (backChanged != 0 || onBack == empty) {
                onBack = EventCallback(uiEvent, 7)
                composer.k0(onBack)
            }
            a.a_2.d(onBack as Function0<*>, composer, 6)
            // The same scrollBehavior is used both in the nested-scroll modifier chain and in the
            // top slot, a BoundSlot of kind 6.
            s4.a(
                androidx.compose.ui.input.nestedscroll.a_2.a(
                    B.c_2.h(B.c_2.c(resolvedModifier)), scrollBehavior.f, null
                ),
                q0.d_2.e(1804180666, BoundSlot(scrollBehavior, state, uiEvent, 6), composer),
                null, null, null, 0, 0L, 0L, null,
                q0.d_2.e(-1490120827, HabitScreenContent(columns, state, graphs, uiEvent), composer),
                composer, 805306416, 508
            )
        } else {
            composer.S()
            resolvedModifier = modifier
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = RestartCall(
                resolvedModifier, state, graphs, errorFlow, navigationState, uiEvent, navigator, changed, 4
            )
        }
    }
}
