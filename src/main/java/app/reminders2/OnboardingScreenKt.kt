/*
 * Builds the onboarding screen by driving the Compose runtime directly. OnboardingScreen emits a
 * full-screen column with three children: a progress indicator, a weighted box of stacked rows
 * (the first page, the last page and one row per question) and, at the bottom, OnboardingHeader's
 * navigation row. Only rows whose page matches state.currentPage are visible, and the others
 * animate out with a fade and a horizontal shrink. Two keyed effects run alongside, one for
 * navigation keyed on navigationState and one for scrolling keyed on the current page. Each
 * function opens a restart group, checks which parameters changed, then either emits its nodes or
 * skips, and finally registers a lambda to run again.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.reminders2

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import app.compose.composableContent
import app.sync.NavigationEffect
import common.CollectMessages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.actions.ClickLambda
import app.buttons.ButtonLambda
import app.composables.RestartLambda
import app.board.actions.ComposeLambda8
import app.board.actions.ContentLambda
import app.destinations.BoardSource
import app.habit.ui.HabitLambda
import onboarding.NavigationButtonsState
import onboarding.OnboardingScreenState
import app.sync.MainNavigationHandler
import app.ui.board2.UiEventLambda
import app.ui.progress.ProgressIndicator
import app.ui.theme.SpacingDefaults

/**
 * Both are created once when the file's top-level values initialize, so every composition passes
 * the same instances; footerLambda is the content of the header's spacer button.
 */
val contentLambda: ComposableLambda = composableLambdaInstance(1221247135, false, HabitLambda(27))
val footerLambda: ComposableLambda = composableLambdaInstance(272590791, false, HabitLambda(28))

/**
 * Lays out one row with an optional start button, an invisible weighted spacer that takes the free
 * width, and an optional end button that grows in from the start edge. The visibility of the two
 * buttons comes from state.isStartVisible and state.isEndVisible.
 */
fun OnboardingHeader(
    modifier: Modifier,
    state: NavigationButtonsState,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl: Composer = composer
    composerImpl.startRestartGroup(697899635)
    // Each parameter owns a 3-bit slot: state adds 32 or 16, onBackClick 256 or 128, and
    // onNextClick 2048 or 1024, taking the higher value when the composer reports a change. The
    // modifier is not checked here, so its slot keeps only what the caller passed.
    val dirty: Int = changed or (if (composerImpl.changed(state)) 32 else 16) or (if (composerImpl.changedInstance(onBackClick)) 256 else 128) or (if (composerImpl.changedInstance(onNextClick)) 2048 else 1024)
    // 0x493 is 1171, and 1170 is 2+16+128+1024. The masked value equals 1170 only when bit 0 is
    // clear, bit 1 is set and all three checks gave the lower value, and only then may the body be
    // skipped. Example: a new onNextClick turns 1024 into 2048, the masked value becomes 146, and
    // the body runs.
    if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        // Row node holding the navigation buttons
        val rowPolicy: MeasurePolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
        val hashCode: Int = composerImpl.compoundKeyHash
        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        // materialize resolves composed modifier parts against the current composition before the
        // modifier is set on the node.
        val materialized: Modifier = composerImpl.materialize(modifier)
        val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
        // The existing node is reused on recomposition, and one is created only on first
        // insertion. Each of the four updates after this compares with the next remembered slot
        // and applies to the node only on a change, so their order must stay fixed or each check
        // would read another value's slot.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowPolicy) { composerImpl.updateRememberedValue(rowPolicy); composerImpl.apply(rowPolicy, ComposeUiNode.SetMeasurePolicy) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != localMap) { composerImpl.updateRememberedValue(localMap); composerImpl.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals) }
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) { composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, setHash) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != materialized) { composerImpl.updateRememberedValue(materialized); composerImpl.apply(materialized, ComposeUiNode.SetModifier) }
        // The start slot's content is ButtonLambda built with onNextClick. This AnimatedVisibility
        // uses its default enter and exit transitions.
        callComposable(composerImpl) { AnimatedVisibility(state.isStartVisible, content = composableContent<AnimatedVisibilityScope>(rememberComposableLambda(-1182205777, true, ButtonLambda(onNextClick, 2)))) }
        // weight(1f) makes this slot take all the width left by the two buttons, and alpha 0 hides
        // it. The end button is therefore pushed to the row's end edge while the spacer still
        // occupies its space.
        val spacerModifier: Modifier = with(RowScopeInstance) { Modifier.weight(1.0f) }.alpha(0.0f)
        // ClickLambda(3) uses no parameter, so it is created once and read back from the slot
        // afterwards instead of being a new instance on every pass.
        var clickLambda: Any? = composerImpl.rememberedValue()
        val empty: Any? = Composer.Empty
        if (clickLambda == empty) {
            clickLambda = ClickLambda(3)
            composerImpl.updateRememberedValue(clickLambda)
        }
        // With enabled set to false and its size set only by its weight, this button takes no
        // clicks; footerLambda supplies its content.
        callComposable(composerImpl) { TextButton(clickLambda as () -> Unit, spacerModifier, false, content = composableContent<RowScope>(footerLambda)) }
        val enter: EnterTransition = fadeIn()
        val alignment: Alignment.Horizontal = Alignment.Start
        var sizeLambda: Any? = composerImpl.rememberedValue()
        // Same once-only construction as clickLambda, since { _: Int -> 0 } also takes only a constant.
        if (sizeLambda == empty) {
            sizeLambda = { _: Int -> 0 }
            composerImpl.updateRememberedValue(sizeLambda)
        }
        // An initialWidth of 0 makes the end button grow from zero width at the start edge while
        // it fades in; the exit shrinks it toward the same edge.
        val enterTransition: EnterTransition = enter + expandHorizontally(expandFrom = alignment, initialWidth = sizeLambda as (Int) -> Int)
        val exitTransition: ExitTransition = fadeOut() + shrinkHorizontally(shrinkTowards = alignment)
        // The end slot's content is built with onBackClick and state and is remembered by the
        // composer under its own key.
        val endContent: ComposableLambda = callComposable(composerImpl) { rememberComposableLambda(-10815002, true, ButtonLambda(onBackClick, 3, state)) }
        callComposable(composerImpl) { AnimatedVisibility(state.isEndVisible, enter = enterTransition, exit = exitTransition, content = composableContent<AnimatedVisibilityScope>(endContent)) }
        // Closes the row node opened above; every startReusableNode needs a matching endNode.
        composerImpl.endNode()
    } else {
        // No checked parameter changed, so the group's slots are skipped and the existing row is
        // left as it is.
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when the group can be invalidated. The lambda stored in
    // it receives the same arguments and the caller's changed value, not dirty.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartLambda(modifier, state, onBackClick, onNextClick, changed, 10))
    }
}

/**
 * Remembers a coroutine scope and a pager, starts the navigation and scroll effects, and routes
 * system back to uiEvent. It then emits the column with the progress indicator, the paged content
 * and the navigation header. Which page is shown comes from state.currentPage, not from the
 * pager's own position.
 */
fun OnboardingScreen(
    modifier: Modifier,
    state: OnboardingScreenState,
    navigationState: BoardSource,
    messages: Flow<UiEffect>,
    uiEvent: (Any) -> Unit,
    mainNavigationHandler: MainNavigationHandler,
    composer: Composer,
    changed: Int
) {
    val composerImpl: Composer = composer
    composerImpl.startRestartGroup(-1391793113)
    // Uses the same slot scheme as the header over six parameters. "or 6" fixes bits 1 and 2 for
    // the modifier; then state adds 32/16, navigationState 256/128, messages 2048/1024, uiEvent
    // 16384/8192 and mainNavigationHandler 131072/65536. state is compared by identity, while
    // navigationState is compared by equality.
    val dirty: Int = changed or 6 or (if (composerImpl.changedInstance(state)) 32 else 16) or (if (composerImpl.changed(navigationState)) 256 else 128) or (if (composerImpl.changedInstance(messages)) 2048 else 1024) or (if (composerImpl.changedInstance(uiEvent)) 16384 else 8192) or (if (composerImpl.changedInstance(mainNavigationHandler)) 131072 else 65536)
    val usedModifier: Modifier
    // 0x12493 is 74899, and 74898 is 2+16+128+1024+8192+65536, so the body may be skipped only
    // when every check gave the lower value and bit 0 is clear. Example: a changed navigationState
    // puts 256 in place of 128, which leaves 74770 under the mask and forces the body to run.
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // While composing, all children use the plain Modifier, and this same value is what the
        // restart lambda stores.
        usedModifier = Modifier
        var scopeValue: Any? = composerImpl.rememberedValue()
        val empty: Any? = Composer.Empty
        // The coroutine scope is created on first composition only and then kept in the slot, so
        // the scroll effect keeps receiving the same scope instance.
        if (scopeValue == empty) {
            scopeValue = callComposable(composerImpl) { androidx.compose.runtime.rememberCoroutineScope() }
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val stateChanged = composerImpl.changedInstance(state)
        var pageCountLambda: Any? = composerImpl.rememberedValue()
        // The lambda is rebuilt whenever a different state instance arrives, so the pager's page
        // count reads the newest state's pageCount; with the same instance the old lambda is kept.
        if (stateChanged || pageCountLambda == empty) {
            pageCountLambda = { state.pageCount }
            composerImpl.updateRememberedValue(pageCountLambda)
        }
        // The pager starts at page 0 and is remembered, and its page count comes from the lambda
        // above.
        val pagerState: PagerState = callComposable(composerImpl) { rememberPagerState(0, pageCount = pageCountLambda as () -> Int) }
        callComposable(composerImpl) { CollectMessages(messages) }
        val uiEventBits = dirty and 0xe000
        // 0x380 selects navigationState's slot, 0x70000 selects mainNavigationHandler's and 0xe000
        // selects uiEvent's. Each equals its higher value (256, 131072 or 16384) only when that
        // parameter was reported changed, and any one of them rebuilds the navigation effect.
        // messages takes no part in this test.
        val navigationChanged = (dirty and 0x380) == 256 || (dirty and 0x70000) == 131072 || uiEventBits == 16384
        var navigationEffect: Any? = composerImpl.rememberedValue()
        if (navigationChanged || navigationEffect == empty) {
            navigationEffect = NavigationEffect(mainNavigationHandler, navigationState, uiEvent, null)
            composerImpl.updateRememberedValue(navigationEffect)
        }
        // The effect runs when it enters and relaunches only when navigationState changes; a
        // rebuilt effect object alone does not relaunch it.
        callComposable(composerImpl) { androidx.compose.runtime.LaunchedEffect(navigationState, navigationEffect as suspend CoroutineScope.() -> Unit) }
        // currentPage is read once and then used for the scroll key, the progress values and every
        // visibility test below, so one pass sees a single page value.
        val currentPage = state.currentPage
        // All three change checks must run, so no short-circuit here
        val scrollChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(pagerState) or composerImpl.changedInstance(state)
        var scrollEffect: Any? = composerImpl.rememberedValue()
        // The scroll effect is rebuilt when the scope, the pager or the state instance differs, so
        // the next launch captures the current values.
        if (scrollChanged || scrollEffect == empty) {
            scrollEffect = ScrollEffect(coroutineScope, pagerState, state, null)
            composerImpl.updateRememberedValue(scrollEffect)
        }
        // The effect is keyed on currentPage, so each change of state.currentPage cancels the
        // running scroll effect and launches it again.
        callComposable(composerImpl) { androidx.compose.runtime.LaunchedEffect(currentPage, scrollEffect as suspend CoroutineScope.() -> Unit) }
        var backHandlerLambda: Any? = composerImpl.rememberedValue()
        // Rebuilt only when uiEvent's slot shows a change. The back callback forwards through
        // UiEventLambda with 3, and the back and next buttons below use 4 and 5.
        if (uiEventBits == 16384 || backHandlerLambda == empty) {
            backHandlerLambda = UiEventLambda(uiEvent, 3)
            composerImpl.updateRememberedValue(backHandlerLambda)
        }
        // While this is composed, the handler intercepts system back and sends it through uiEvent
        // instead of the default back behavior.
        callComposable(composerImpl) { BackHandler(onBack = backHandlerLambda as () -> Unit) }
        // The column fills the screen inside the system bar insets. Its children, in emission
        // order from top to bottom, are the progress indicator, the weighted box and the header.
        val columnModifier: Modifier = usedModifier.fillMaxSize().systemBarsPadding()
        val alignment: Alignment.Horizontal = Alignment.Start
        // Column node
        val columnPolicy: MeasurePolicy = callComposable(composerImpl) { columnMeasurePolicy(Arrangement.Top, alignment) }
        val hashCode: Int = composerImpl.compoundKeyHash
        val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val columnMaterialized: Modifier = composerImpl.materialize(columnModifier)
        val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
        // Follows the same node pattern as OnboardingHeader; the setter references are kept in
        // locals and reused for the box and the two page rows.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnPolicy) { composerImpl.updateRememberedValue(columnPolicy); composerImpl.apply(columnPolicy, setPolicy) }
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        if (composerImpl.inserting || composerImpl.rememberedValue() != localMap) { composerImpl.updateRememberedValue(localMap); composerImpl.apply(localMap, setLocals) }
        val setHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) { composerImpl.updateRememberedValue(hashCode); composerImpl.apply(hashCode, setHash) }
        val setModifier = ComposeUiNode.SetModifier
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnMaterialized) { composerImpl.updateRememberedValue(columnMaterialized); composerImpl.apply(columnMaterialized, setModifier) }
        // Example: pageCount 7 and currentPage 3 give progressTotal 5 and questionIndex 2, while
        // page 0 gives questionIndex -1.
        val progressTotal = state.pageCount - 2
        val questionIndex = currentPage - 1
        // HorizontalAlignElement centers the indicator across the column, and the top padding is
        // the current spacing's medium value in dp.
        val progressModifier: Modifier = HorizontalAlignElement(Alignment.CenterHorizontally).padding(top = SpacingDefaults.currentSpacing(composerImpl).medium.dp)
        val questionRange: IntRange = state.questionRange
        // The progress is only shown while a question page is current
        val progressAlpha = if (questionRange.first <= currentPage && currentPage <= questionRange.last) 1.0f else 0.0f
        // alpha 0 hides the indicator but keeps it measured, so the box below does not shift when
        // the progress appears or disappears.
        ProgressIndicator.draw(progressTotal, questionIndex, progressModifier.alpha(progressAlpha), composerImpl, 0)
        // Box node filling the rest of the screen
        val fillMaxSize: Modifier = Modifier.fillMaxSize()
        // weight(1f) gives the box all the height left after the indicator and the header, and
        // fillMaxSize spans the width.
        val boxModifier: Modifier = with(ColumnScopeInstance) { fillMaxSize.weight(1.0f) }
        // TopStart alignment places every child row at the box's top-left corner, so the rows
        // overlap instead of following one another.
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val boxHash: Int = composerImpl.compoundKeyHash
        val boxLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val boxMaterialized: Modifier = composerImpl.materialize(boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxPolicy) { composerImpl.updateRememberedValue(boxPolicy); composerImpl.apply(boxPolicy, setPolicy) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxLocals) { composerImpl.updateRememberedValue(boxLocals); composerImpl.apply(boxLocals, setLocals) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) { composerImpl.updateRememberedValue(boxHash); composerImpl.apply(boxHash, setHash) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxMaterialized) { composerImpl.updateRememberedValue(boxMaterialized); composerImpl.apply(boxMaterialized, setModifier) }
        val rowArrangement: Arrangement.Horizontal = Arrangement.Start
        val verticalAlignment: Alignment.Vertical = Alignment.Top
        val firstRowPolicy: MeasurePolicy = callComposable(composerImpl) { rowMeasurePolicy(rowArrangement, verticalAlignment) }
        val firstRowHash: Int = composerImpl.compoundKeyHash
        val firstRowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        // The row takes the plain modifier and wraps its content; the fill comes from the
        // AnimatedVisibility inside it.
        val firstRowMaterialized: Modifier = composerImpl.materialize(usedModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        if (composerImpl.inserting || composerImpl.rememberedValue() != firstRowPolicy) { composerImpl.updateRememberedValue(firstRowPolicy); composerImpl.apply(firstRowPolicy, setPolicy) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != firstRowLocals) { composerImpl.updateRememberedValue(firstRowLocals); composerImpl.apply(firstRowLocals, setLocals) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != firstRowHash) { composerImpl.updateRememberedValue(firstRowHash); composerImpl.apply(firstRowHash, setHash) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != firstRowMaterialized) { composerImpl.updateRememberedValue(firstRowMaterialized); composerImpl.apply(firstRowMaterialized, setModifier) }
        // The first-page content shows only at page 0.
        val isFirstPage = currentPage == 0
        val firstEnter: EnterTransition = fadeIn()
        var firstSizeLambda: Any? = composerImpl.rememberedValue()
        if (firstSizeLambda == empty) {
            firstSizeLambda = { _: Int -> 0 }
            composerImpl.updateRememberedValue(firstSizeLambda)
        }
        // The content is VisibilityContent of kind 0, built with state and uiEvent. It grows from
        // zero width at the start edge on entry and shrinks toward that edge on exit.
        callComposable(composerImpl) { AnimatedVisibility(isFirstPage, fillMaxSize, firstEnter + expandHorizontally(expandFrom = alignment, initialWidth = firstSizeLambda as (Int) -> Int), fadeOut() + shrinkHorizontally(shrinkTowards = alignment), content = composableContent<AnimatedVisibilityScope>(rememberComposableLambda(831728607, true, VisibilityContent(state, uiEvent, 0)))) }
        // Closes the first-page row; the last-page row follows as its sibling inside the box.
        composerImpl.endNode()
        val lastRowPolicy: MeasurePolicy = callComposable(composerImpl) { rowMeasurePolicy(rowArrangement, verticalAlignment) }
        val lastRowHash: Int = composerImpl.compoundKeyHash
        val lastRowLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val lastRowMaterialized: Modifier = composerImpl.materialize(usedModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        if (composerImpl.inserting || composerImpl.rememberedValue() != lastRowPolicy) { composerImpl.updateRememberedValue(lastRowPolicy); composerImpl.apply(lastRowPolicy, setPolicy) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != lastRowLocals) { composerImpl.updateRememberedValue(lastRowLocals); composerImpl.apply(lastRowLocals, setLocals) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != lastRowHash) { composerImpl.updateRememberedValue(lastRowHash); composerImpl.apply(lastRowHash, setHash) }
        if (composerImpl.inserting || composerImpl.rememberedValue() != lastRowMaterialized) { composerImpl.updateRememberedValue(lastRowMaterialized); composerImpl.apply(lastRowMaterialized, setModifier) }
        // Compared with pagerState.pageCount - 1, not with state.pageCount - 1.
        val isLastPage = currentPage == pagerState.pageCount - 1
        val lastEnter: EnterTransition = fadeIn()
        var lastSizeLambda: Any? = composerImpl.rememberedValue()
        if (lastSizeLambda == empty) {
            lastSizeLambda = { _: Int -> 0 }
            composerImpl.updateRememberedValue(lastSizeLambda)
        }
        // Kind 1 selects VisibilityContent's last-page branch, and the transitions are the same as
        // the first row's.
        callComposable(composerImpl) { AnimatedVisibility(isLastPage, fillMaxSize, lastEnter + expandHorizontally(expandFrom = alignment, initialWidth = lastSizeLambda as (Int) -> Int), fadeOut() + shrinkHorizontally(shrinkTowards = alignment), content = composableContent<AnimatedVisibilityScope>(rememberComposableLambda(-1803208106, true, VisibilityContent(state, uiEvent, 1)))) }
        composerImpl.endNode()
        // The replace group keeps the variable number of question rows inside one group, so a
        // change in the question count stays confined to it.
        composerImpl.startReplaceGroup(-130490596)
        // There is one row per question, in list order. The list index is matched against
        // questionIndex, so question i belongs to page i + 1.
        state.questions.forEachIndexed { index, question ->
            val questionPolicy: MeasurePolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
            val questionHash: Int = composerImpl.compoundKeyHash
            val questionLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val questionMaterialized: Modifier = composerImpl.materialize(usedModifier)
            val questionFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(questionFactory) else composerImpl.useNode()
            if (composerImpl.inserting || composerImpl.rememberedValue() != questionPolicy) { composerImpl.updateRememberedValue(questionPolicy); composerImpl.apply(questionPolicy, ComposeUiNode.SetMeasurePolicy) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != questionLocals) { composerImpl.updateRememberedValue(questionLocals); composerImpl.apply(questionLocals, ComposeUiNode.SetResolvedCompositionLocals) }
            val questionSetHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != questionHash) { composerImpl.updateRememberedValue(questionHash); composerImpl.apply(questionHash, questionSetHash) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != questionMaterialized) { composerImpl.updateRememberedValue(questionMaterialized); composerImpl.apply(questionMaterialized, ComposeUiNode.SetModifier) }
            // Example: currentPage 3 inside questionRange shows index 2, while currentPage 0 shows
            // no question because questionIndex is -1.
            val isQuestionVisible = questionRange.first <= currentPage && currentPage <= questionRange.last && questionIndex == index
            val questionEnter: EnterTransition = fadeIn()
            var questionSizeLambda: Any? = composerImpl.rememberedValue()
            if (questionSizeLambda == empty) {
                questionSizeLambda = { _: Int -> 0 }
                composerImpl.updateRememberedValue(questionSizeLambda)
            }
            val questionEnterTransition: EnterTransition = questionEnter + expandHorizontally(expandFrom = alignment, initialWidth = questionSizeLambda as (Int) -> Int)
            val questionExitTransition: ExitTransition = fadeOut() + shrinkHorizontally(shrinkTowards = alignment)
            // The question's content comes from ContentLambda built with this question, state and
            // uiEvent.
            callComposable(composerImpl) { AnimatedVisibility(isQuestionVisible, Modifier.fillMaxSize(), questionEnterTransition, questionExitTransition, content = composableContent<AnimatedVisibilityScope>(rememberComposableLambda(199544501, true, ContentLambda(question, state, uiEvent)))) }
            composerImpl.endNode()
        }
        composerImpl.endReplaceGroup()
        // Closes the box; the header emitted next is the column's last child and sits below the
        // box.
        composerImpl.endNode()
        var backClickLambda: Any? = composerImpl.rememberedValue()
        // Like the back handler, the back and next callbacks are rebuilt only on a uiEvent change
        // and otherwise reused, so the header's changedInstance checks see the same instances.
        if (uiEventBits == 16384 || backClickLambda == empty) {
            backClickLambda = UiEventLambda(uiEvent, 4)
            composerImpl.updateRememberedValue(backClickLambda)
        }
        val backClick = backClickLambda as () -> Unit
        var nextClickLambda: Any? = composerImpl.rememberedValue()
        if (uiEventBits == 16384 || nextClickLambda == empty) {
            nextClickLambda = UiEventLambda(uiEvent, 5)
            composerImpl.updateRememberedValue(nextClickLambda)
        }
        val nextClick = nextClickLambda as () -> Unit
        // changed 6 sets bits 1 and 2, and 6 and 0x493 is 2, so the modifier slot never makes the
        // header run its body by itself; the header checks its other three parameters itself.
        OnboardingHeader(usedModifier, state.navigationButtons, backClick, nextClick, composerImpl, 6)
        // Closes the column opened above.
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
        // On skip the passed modifier is kept, and the restart lambda receives it.
        usedModifier = modifier
    }
    // The restart lambda gets usedModifier, the other arguments and the caller's changed value.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposeLambda8(usedModifier, state, navigationState, messages, uiEvent, mainNavigationHandler, changed, 9))
    }
}
