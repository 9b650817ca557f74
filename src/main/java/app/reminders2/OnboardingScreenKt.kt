package app.reminders2

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.actions.ClickLambda
import app.buttons.ButtonLambda
import app.composables.RestartLambda
import app.board.actions.ComposeLambda8
import app.board.actions.ContentLambda
import app.board.actions.SettingsLambda
import app.destinations.BoardSource
import app.habit.ui.HabitLambda
import onboarding.NavigationButtonsState
import onboarding.OnboardingScreenState
import app.sync.MainNavigationHandler
import app.ui.board2.UiEventLambda
import app.ui.progress.ProgressIndicator
import app.ui.theme.SpacingDefaults

/**
 * Both lambdas take only a constant, so each is built once for the file and shared by every call.
 */
val contentLambda: q0.c_2 = q0.c_2(1221247135, HabitLambda(27), false)
val footerLambda: q0.c_2 = q0.c_2(272590791, HabitLambda(28), false)

fun OnboardingHeader(
    modifier: u0.r_2,
    state: NavigationButtonsState,
    onBackClick: Vb.a_2,
    onNextClick: Vb.a_2,
    composer: i0.n_2,
    changed: Int
) {
    val composerImpl: i0.s_2 = composer as i0.s_2
    composerImpl.b0(697899635)
    // Each parameter owns a pair of bits: 16/32 for state, 128/256 for onBackClick and 1024/2048
    // for onNextClick. The higher value is set when the check on that parameter returns true.
    val dirty: Int = changed or (if (composerImpl.g(state)) 32 else 16) or (if (composerImpl.i(onBackClick)) 256 else 128) or (if (composerImpl.i(onNextClick)) 2048 else 1024)
    // 0x493 is 1171. The masked value equals 1170 (1024+128+16+2) only when bits 2, 16, 128 and
    // 1024 are set and bit 1 is clear.
    if (composerImpl.P(dirty and 1, (dirty and 0x493) != 1170)) {
        // Row node holding the navigation buttons
        val rowPolicy: B.Z = B.X.a(B.i_2.a, u0.c_2.u, composerImpl, 0)
        val hashCode: Int = composerImpl.T.hashCode()
        val localMap: i0.m0_2 = composerImpl.m()
        val materialized: u0.r_2 = u0.a_2.c(composerImpl, modifier)
        val nodeFactory: T0.i_2 = T0.j.b
        composerImpl.d0()
        if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.n0()
        i0.b_2.z(T0.j.f, composerImpl, rowPolicy)
        i0.b_2.z(T0.j.e, composerImpl, localMap)
        val setHash: T0.h_2 = T0.j.g
        if (composerImpl.S || composerImpl.M() != hashCode) lc.c_2.x(hashCode, composerImpl, hashCode, setHash)
        i0.b_2.z(T0.j.d, composerImpl, materialized)
        androidx.compose.animation.b_2.d(state.isStartVisible, null, null, null, null, q0.d_2.e(-1182205777, ButtonLambda(onNextClick, 2), composerImpl), composerImpl, 1572870, 30)
        val spacerModifier: u0.r_2 = f3.t_2.d(B.a0.a(u0.o_2.a, 1.0f), 0.0f)
        var clickLambda: Any? = composerImpl.M()
        val empty: i0.V_2 = i0.m_2.a
        // Built once and never rebuilt, because ClickLambda(3) takes only a constant and has no
        // argument whose change needs a new instance.
        if (clickLambda == empty) {
            clickLambda = ClickLambda(3)
            composerImpl.k0(clickLambda)
        }
        f0.i4_2.b(clickLambda as Vb.a_2, spacerModifier, false, null, null, null, null, null, footerLambda, composerImpl, 805306758, 504)
        val enter: s.O_2 = s.J_2.d(null, 3)
        val alignment: u0.h_2 = u0.c_2.x
        var sizeLambda: Any? = composerImpl.M()
        // Same once-only construction as clickLambda, since t.L0_2(29) also takes only a constant.
        if (sizeLambda == empty) {
            sizeLambda = t.L0_2(29)
            composerImpl.k0(sizeLambda)
        }
        val enterTransition: s.O_2 = enter.a(s.J_2.a(null, alignment, sizeLambda as Vb.k, 5))
        val exitTransition: s.P_2 = s.J_2.e(null, 3).a(s.J_2.g(null, alignment, 13))
        val endContent: q0.c_2 = q0.d_2.e(-10815002, SettingsLambda(19, state, onBackClick), composerImpl)
        androidx.compose.animation.b_2.d(state.isEndVisible, null, enterTransition, exitTransition, null, endContent, composerImpl, 1600518, 18)
        composerImpl.q(true)
    } else {
        composerImpl.S()
    }
    val scope: i0.r0_2? = composerImpl.t()
    if (scope != null) {
        // Receives changed, not dirty, together with the original arguments.
        scope.d = RestartLambda(modifier, state, onBackClick, onNextClick, changed, 10)
    }
}

fun OnboardingScreen(
    modifier: u0.o_2,
    state: OnboardingScreenState,
    navigationState: BoardSource,
    messages: rd.d_2,
    uiEvent: Vb.k,
    mainNavigationHandler: MainNavigationHandler,
    composer: i0.n_2,
    changed: Int
) {
    val composerImpl: i0.s_2 = composer as i0.s_2
    composerImpl.b0(-1391793113)
    // "or 6" sets bits 2 and 4 for the modifier. The other pairs are state 16/32, navigationState
    // 128/256, messages 1024/2048, uiEvent 8192/16384 and mainNavigationHandler 65536/131072.
    val dirty: Int = changed or 6 or (if (composerImpl.i(state)) 32 else 16) or (if (composerImpl.g(navigationState)) 256 else 128) or (if (composerImpl.i(messages)) 2048 else 1024) or (if (composerImpl.i(uiEvent)) 16384 else 8192) or (if (composerImpl.i(mainNavigationHandler)) 131072 else 65536)
    val usedModifier: u0.o_2
    // 0x12493 is 74899. Equality with 74898 (65536+8192+1024+128+16+2) needs the lower bit of
    // every pair set and bit 1 clear.
    if (composerImpl.P(dirty and 1, (0x12493 and dirty) != 74898)) {
        // On this path usedModifier is always u0.o_2.a, whatever modifier was passed. The lambda
        // at the end captures whichever value was chosen.
        usedModifier = u0.o_2.a
        var scopeValue: Any? = composerImpl.M()
        val empty: i0.V_2 = i0.m_2.a
        if (scopeValue == empty) {
            scopeValue = i0.b_2.m(composerImpl)
            composerImpl.k0(scopeValue)
        }
        val coroutineScope = scopeValue as od.E_2
        val stateChanged = composerImpl.i(state)
        var pageCountLambda: Any? = composerImpl.M()
        // Keyed on the state instance, so a new OnboardingScreenState gets a page-count lambda
        // built from it.
        if (stateChanged || pageCountLambda == empty) {
            pageCountLambda = x.I0_2(state, 1)
            composerImpl.k0(pageCountLambda)
        }
        val pagerState: H.b_2 = H.I_2.b(0, pageCountLambda as Vb.a_2, composerImpl, 0, 3)
        // Moves the messages bits down to the 2/4 positions: 1024 shr 9 = 2 and 2048 shr 9 = 4.
        P3.f_2.a(messages, composerImpl, (dirty shr 9) and 0xe)
        val uiEventBits = dirty and 0xe000
        // True when navigationState (0x380 == 256), mainNavigationHandler (0x70000 == 131072) or
        // uiEvent (0xe000 == 16384) carries its higher bit.
        val navigationChanged = (dirty and 0x380) == 256 || (dirty and 0x70000) == 131072 || uiEventBits == 16384
        var navigationEffect: Any? = composerImpl.M()
        if (navigationChanged || navigationEffect == empty) {
            navigationEffect = NavigationEffect(mainNavigationHandler, navigationState, uiEvent, null)
            composerImpl.k0(navigationEffect)
        }
        i0.b_2.f(navigationEffect as Vb.n_2, composerImpl, navigationState)
        val currentPage = state.currentPage
        // All three change checks must run, so no short-circuit here
        val scrollChanged = composerImpl.i(coroutineScope) or composerImpl.g(pagerState) or composerImpl.i(state)
        var scrollEffect: Any? = composerImpl.M()
        if (scrollChanged || scrollEffect == empty) {
            scrollEffect = ScrollEffect(coroutineScope, pagerState, state, null)
            composerImpl.k0(scrollEffect)
        }
        i0.b_2.f(scrollEffect as Vb.n_2, composerImpl, currentPage)
        var backHandlerLambda: Any? = composerImpl.M()
        // Rebuilt only on uiEvent's higher bit, because UiEventLambda captures nothing else.
        if (uiEventBits == 16384 || backHandlerLambda == empty) {
            backHandlerLambda = UiEventLambda(uiEvent, 3)
            composerImpl.k0(backHandlerLambda)
        }
        a.a_2.d(backHandlerLambda as Vb.a_2, composerImpl, 6)
        val columnModifier: u0.r_2 = u0.a_2.a(B.c_2.h(usedModifier), B.l0_2(4))
        val alignment: u0.h_2 = u0.c_2.x
        // Column node
        val columnPolicy: B.u_2 = B.s_2.a(B.i_2.c, alignment, composerImpl, 0)
        val hashCode: Int = composerImpl.T.hashCode()
        val localMap: i0.m0_2 = composerImpl.m()
        val columnMaterialized: u0.r_2 = u0.a_2.c(composerImpl, columnModifier)
        val nodeFactory: T0.i_2 = T0.j.b
        composerImpl.d0()
        if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.n0()
        val setPolicy: T0.h_2 = T0.j.f
        i0.b_2.z(setPolicy, composerImpl, columnPolicy)
        val setLocals: T0.h_2 = T0.j.e
        i0.b_2.z(setLocals, composerImpl, localMap)
        val setHash: T0.h_2 = T0.j.g
        if (composerImpl.S || composerImpl.M() != hashCode) lc.c_2.x(hashCode, composerImpl, hashCode, setHash)
        val setModifier: T0.h_2 = T0.j.d
        i0.b_2.z(setModifier, composerImpl, columnMaterialized)
        // The offsets leave out page 0 and the final page. For example, pageCount 7 gives 5 steps,
        // and currentPage 1 maps to questionIndex 0.
        val progressTotal = state.pageCount - 2
        val questionIndex = currentPage - 1
        val progressModifier: u0.r_2 = androidx.compose.foundation.layout.a_2.n(HorizontalAlignElement(u0.c_2.y), 0.0f, SpacingDefaults.current(composerImpl).contentPadding, 0.0f, 0.0f, 13)
        val questionRange: bc.h_2 = state.questionRange
        // The progress is only shown while a question page is current
        val progressAlpha = if (questionRange.a <= currentPage && currentPage <= questionRange.b) 1.0f else 0.0f
        // On page 0 questionIndex is -1; the alpha check above keeps such values hidden.
        ProgressIndicator.draw(progressTotal, questionIndex, f3.t_2.d(progressModifier, progressAlpha), composerImpl, 0)
        // Box node filling the rest of the screen
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val boxModifier: u0.r_2 = B.v_2.b(fillMaxSize)
        val boxPolicy: R0.N_2 = B.o_2.d(u0.c_2.a, false)
        val boxHash: Int = composerImpl.T.hashCode()
        val boxLocals: i0.m0_2 = composerImpl.m()
        val boxMaterialized: u0.r_2 = u0.a_2.c(composerImpl, boxModifier)
        composerImpl.d0()
        if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.n0()
        i0.b_2.z(setPolicy, composerImpl, boxPolicy)
        i0.b_2.z(setLocals, composerImpl, boxLocals)
        if (composerImpl.S || composerImpl.M() != boxHash) lc.c_2.x(boxHash, composerImpl, boxHash, setHash)
        i0.b_2.z(setModifier, composerImpl, boxMaterialized)
        val rowArrangement: B.b_2 = B.i_2.a
        val verticalAlignment: u0.i_2 = u0.c_2.u
        val firstRowPolicy: B.Z = B.X.a(rowArrangement, verticalAlignment, composerImpl, 0)
        val firstRowHash: Int = composerImpl.T.hashCode()
        val firstRowLocals: i0.m0_2 = composerImpl.m()
        val firstRowMaterialized: u0.r_2 = u0.a_2.c(composerImpl, usedModifier)
        composerImpl.d0()
        if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.n0()
        i0.b_2.z(setPolicy, composerImpl, firstRowPolicy)
        i0.b_2.z(setLocals, composerImpl, firstRowLocals)
        if (composerImpl.S || composerImpl.M() != firstRowHash) lc.c_2.x(firstRowHash, composerImpl, firstRowHash, setHash)
        i0.b_2.z(setModifier, composerImpl, firstRowMaterialized)
        val isFirstPage = currentPage == 0
        val firstEnter: s.O_2 = s.J_2.d(null, 3)
        var firstSizeLambda: Any? = composerImpl.M()
        if (firstSizeLambda == empty) {
            firstSizeLambda = t.L0_2(29)
            composerImpl.k0(firstSizeLambda)
        }
        androidx.compose.animation.b_2.d(isFirstPage, fillMaxSize, firstEnter.a(s.J_2.a(null, alignment, firstSizeLambda as Vb.k, 5)), s.J_2.e(null, 3).a(s.J_2.g(null, alignment, 13)), null, q0.d_2.e(831728607, VisibilityContent(state, uiEvent, 0), composerImpl), composerImpl, 1600902, 16)
        composerImpl.q(true)
        val lastRowPolicy: B.Z = B.X.a(rowArrangement, verticalAlignment, composerImpl, 0)
        val lastRowHash: Int = composerImpl.T.hashCode()
        val lastRowLocals: i0.m0_2 = composerImpl.m()
        val lastRowMaterialized: u0.r_2 = u0.a_2.c(composerImpl, usedModifier)
        composerImpl.d0()
        if (composerImpl.S) composerImpl.l(nodeFactory) else composerImpl.n0()
        i0.b_2.z(setPolicy, composerImpl, lastRowPolicy)
        i0.b_2.z(setLocals, composerImpl, lastRowLocals)
        if (composerImpl.S || composerImpl.M() != lastRowHash) lc.c_2.x(lastRowHash, composerImpl, lastRowHash, setHash)
        i0.b_2.z(setModifier, composerImpl, lastRowMaterialized)
        // Compared with pagerState.m() - 1, not with state.pageCount - 1.
        val isLastPage = currentPage == pagerState.m() - 1
        val lastEnter: s.O_2 = s.J_2.d(null, 3)
        var lastSizeLambda: Any? = composerImpl.M()
        if (lastSizeLambda == empty) {
            lastSizeLambda = t.L0_2(29)
            composerImpl.k0(lastSizeLambda)
        }
        androidx.compose.animation.b_2.d(isLastPage, fillMaxSize, lastEnter.a(s.J_2.a(null, alignment, lastSizeLambda as Vb.k, 5)), s.J_2.e(null, 3).a(s.J_2.g(null, alignment, 13)), null, q0.d_2.e(-1803208106, VisibilityContent(state, uiEvent, 1), composerImpl), composerImpl, 1600902, 16)
        composerImpl.q(true)
        composerImpl.Z(-130490596)
        // Every question gets its own row, and the visibility flag decides which row shows.
        state.questions.forEachIndexed { index, question ->
            val questionPolicy: B.Z = B.X.a(B.i_2.a, verticalAlignment, composerImpl, 0)
            val questionHash: Int = composerImpl.T.hashCode()
            val questionLocals: i0.m0_2 = composerImpl.m()
            val questionMaterialized: u0.r_2 = u0.a_2.c(composerImpl, usedModifier)
            val questionFactory: T0.i_2 = T0.j.b
            composerImpl.d0()
            if (composerImpl.S) composerImpl.l(questionFactory) else composerImpl.n0()
            i0.b_2.z(T0.j.f, composerImpl, questionPolicy)
            i0.b_2.z(T0.j.e, composerImpl, questionLocals)
            val questionSetHash: T0.h_2 = T0.j.g
            if (composerImpl.S || composerImpl.M() != questionHash) lc.c_2.x(questionHash, composerImpl, questionHash, questionSetHash)
            i0.b_2.z(T0.j.d, composerImpl, questionMaterialized)
            // Since index is unique per row, at most one question is visible: the one at
            // currentPage - 1, and only inside questionRange.
            val isQuestionVisible = questionRange.a <= currentPage && currentPage <= questionRange.b && questionIndex == index
            val questionEnter: s.O_2 = s.J_2.d(null, 3)
            var questionSizeLambda: Any? = composerImpl.M()
            if (questionSizeLambda == empty) {
                questionSizeLambda = t.L0_2(29)
                composerImpl.k0(questionSizeLambda)
            }
            val questionEnterTransition: s.O_2 = questionEnter.a(s.J_2.a(null, alignment, questionSizeLambda as Vb.k, 5))
            val questionExitTransition: s.P_2 = s.J_2.e(null, 3).a(s.J_2.g(null, alignment, 13))
            androidx.compose.animation.b_2.d(isQuestionVisible, androidx.compose.foundation.layout.c_2.c, questionEnterTransition, questionExitTransition, null, q0.d_2.e(199544501, ContentLambda(question, state, uiEvent), composerImpl), composerImpl, 1600902, 16)
            composerImpl.q(true)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        var backClickLambda: Any? = composerImpl.M()
        // Uses the same uiEvent-only key as the back handler. Kinds 4 and 5 give separate back and
        // next callbacks.
        if (uiEventBits == 16384 || backClickLambda == empty) {
            backClickLambda = UiEventLambda(uiEvent, 4)
            composerImpl.k0(backClickLambda)
        }
        val backClick = backClickLambda as Vb.a_2
        var nextClickLambda: Any? = composerImpl.M()
        if (uiEventBits == 16384 || nextClickLambda == empty) {
            nextClickLambda = UiEventLambda(uiEvent, 5)
            composerImpl.k0(nextClickLambda)
        }
        val nextClick = nextClickLambda as Vb.a_2
        OnboardingHeader(usedModifier, state.navigationButtons, backClick, nextClick, composerImpl, 6)
        composerImpl.q(true)
    } else {
        composerImpl.S()
        // The skip path keeps the caller's modifier, so the lambda below replays the call with it.
        usedModifier = modifier
    }
    val scope: i0.r0_2? = composerImpl.t()
    if (scope != null) {
        // Captures changed rather than dirty, and usedModifier in place of modifier.
        scope.d = ComposeLambda8(usedModifier, state, navigationState, messages, uiEvent, mainNavigationHandler, changed, 9)
    }
}
