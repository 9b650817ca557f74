/*
 * Packs many two-argument callbacks into one class. kind selects the behavior, and first through
 * fourth hold the captured values, which are cast back to the types that kind expects. Kind 0 adds
 * legend items from an ExtraStore, kind 1 composes the board sheet with remembered callbacks, and
 * kind 6 handles a zoom gesture. The other kinds re-call a composable with the captured arguments
 * and flags from updateChangedFlags. Values placed in the wrong slots make the casts in invoke
 * throw ClassCastException.
 */
package app.chart

import actionsheets.ActionSheet
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import boardlist.BoardPicker
import boards.BoardSheet
import boards.BoardSheetConfirm
import boards.BoardSheetDismiss
import boardstate.BoardSheetUiState
import calendar.DateRangeRow
import cardmodel.CardContent
import cards.InfoCard
import chart.Chart
import chart.ScrollAmount
import chartcommon.LegendItem
import chartcommon.LegendScope
import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardReminder
import com.evrivia.domain.models.OnboardingQuestion
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import components.TextComponent
import content.ContentSlot
import dialogs.ConfirmDialog
import factory.ComponentFactory
import icons.IconSpec
import inputfields.InputField
import inputs.InputState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import labels.TextGroup
import labels.TextStyleSpec
import labels.UiText
import onboarding.QuestionPage
import onboardingstate.AnswerState
import pickers.TextPicker
import reminders.DailyReminderRow
import reminderstate.ReminderEditorState
import shapes.CornerShape
import sheet.SheetContent
import sheet.SheetInsets
import sheet.SheetPadding
import theme.PanelState
import zoom.ChartScrollState
import zoom.ChartZoomState
import zoom.ScrollByJob
import java.time.LocalDate

class ComposableLambda : (Any?, Any?) -> Any? {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The Int before kind is not stored; it only gives this constructor a different signature from
     * the first.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, unused: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Sets kind 7 and stores board in first and boards in second, the slots from which kind 7
     * casts them for BoardPicker.
     */
    constructor(
        boards: List<Board>,
        board: Board,
        onSelect: (Any?) -> Any?,
        onDismiss: () -> Any?,
        unused: Int,
    ) {
        kind = 7
        second = boards
        first = board
        third = onSelect
        fourth = onDismiss
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val legendScope = p1 as LegendScope
                val extraStore = p2 as ExtraStore
                // Reads the label list stored under the key in first. Each label takes the color
                // at the same index in second, so having more labels than colors throws
                // IndexOutOfBoundsException.
                val labels = extraStore[first as ExtraStore.Key<List<UiText>>]
                labels.forEachIndexed { index, label ->
                    val icon = ComponentFactory.shapeComponent(
                        (second as List<Color>)[index],
                        CornerShape.Rectangle
                    )
                    // Each item gets a rectangle icon in its color and the shared text component
                    // from third. Its text is resolved with the Context held in fourth.
                    val text = label.asString(fourth as Context)
                    val labelComponent = third as TextComponent
                    val item = LegendItem(icon, labelComponent, text)
                    legendScope.add(item)
                }
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Runs unless the low two bits of changed equal 2; when skipped, the group's
                // earlier output stays.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    val uiState = first as BoardSheetUiState
                    val isSheetOpen = uiState.isSheetOpen
                    val onEvent = third as (Any?) -> Any?
                    val onEventChanged = composer.changed(onEvent)
                    val state = fourth as MutableState<*>
                    // The dismiss callback is rebuilt when onEvent or the state holder changes.
                    // The confirm callback below is also rebuilt when the uiState instance
                    // changes, because it captures uiState.
                    val dismissInvalid = onEventChanged or composer.changed(state)
                    var rememberedDismiss = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (dismissInvalid || rememberedDismiss === empty) {
                        rememberedDismiss = BoardSheetDismiss(onEvent, state, 0)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as () -> Any?
                    val confirmInvalid = composer.changed(state) or
                        composer.changedInstance(uiState) or
                        composer.changed(onEvent)
                    var rememberedConfirm = composer.rememberedValue()
                    if (confirmInvalid || rememberedConfirm === empty) {
                        rememberedConfirm = BoardSheetConfirm(uiState, onEvent, state, 0)
                        composer.updateRememberedValue(rememberedConfirm)
                    }
                    val onConfirm = rememberedConfirm as () -> Any?
                    val panelState = second as PanelState
                    val isLoading = uiState.isLoading
                    // isSheetOpen, boards and isLoading are read from uiState here and passed
                    // along with uiState itself.
                    BoardSheet(
                        panelState,
                        isSheetOpen,
                        uiState.boards,
                        isLoading,
                        onDismiss,
                        onConfirm,
                        uiState,
                        onEvent,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Restart lambdas: re-run the composable with the updated changed flags.
            2 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                val insets = third as SheetInsets
                val padding = fourth as SheetPadding
                SheetContent(first as ContentSlot, second as Modifier, insets, padding, composer, flags)
            }

            3 -> {
                val composer = p1 as Composer
                // Each restart kind passes its own fixed constant to updateChangedFlags, and the
                // incoming flags in p2 are not read.
                val flags = updateChangedFlags(385)
                val inputState = third as InputState
                val onValueChange = fourth as (Any?) -> Any?
                InputField(first as Modifier, second as String, inputState, onValueChange, composer, flags)
            }

            4 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                val onChange = third as (Any?) -> Any?
                val modifier = fourth as Modifier
                DailyReminderRow(
                    first as ReminderEditorState,
                    second as BoardReminder.Daily,
                    onChange,
                    modifier,
                    composer,
                    flags
                )
            }

            5 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(7)
                val icon = first as IconSpec
                val onClick = third as () -> Any?
                val alignment = fourth as Alignment
                ActionSheet(icon, second as PanelState, onClick, alignment, composer, flags)
            }

            6 -> {
                // Zoom gesture: p1 is the factor change and p2 the centroid, of which only x is
                // used.
                val zoomFactor = p1 as Float
                val centroidX = (p2 as Offset).x
                val scrollState = second as ChartScrollState
                val scrollValue = scrollState.offset.floatValue
                val bounds = (third as Chart).layerBounds
                val zoomState = first as ChartZoomState
                zoomState.overridden = true
                val factorState = zoomState.factor
                val previousFactor = factorState.floatValue
                // The requested factor is the old one times the gesture factor, for example 2 ×
                // 1.5 = 3. The check below reads the stored factor back instead of assuming the
                // product.
                zoomState.updateFactor(factorState.floatValue * zoomFactor)
                val scroll: ScrollAmount
                // An unchanged factor yields a zero scroll, so the content does not shift.
                if (factorState.floatValue == previousFactor) {
                    scroll = ScrollAmount(0.0f)
                } else {
                    // Keep the point under the centroid in place after zooming.
                    val distance = scrollValue + centroidX - bounds.left
                    // Worked example: scroll 100, centroid x 50 and bounds.left 10 give a distance
                    // of 140. Going from factor 2 to 3 gives 3 / 2 × 140 − 140 = 70, so the
                    // content scrolls by 70.
                    val delta = factorState.floatValue / previousFactor * distance - distance
                    scroll = ScrollAmount(delta)
                }
                // The scroll runs as a coroutine launched in the scope held in fourth, so invoke
                // returns before it finishes.
                val job = ScrollByJob(scrollState, scroll)
                (fourth as CoroutineScope).launch(block = job)
            }

            7 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(3073)
                val onSelect = third as (Any?) -> Any?
                val onDismiss = fourth as () -> Any?
                BoardPicker(second as List<Board>, first as Board, onSelect, onDismiss, composer, flags)
            }

            8 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(3073)
                val onConfirm = third as () -> Any?
                val onDismiss = fourth as () -> Any?
                ConfirmDialog(first as String, second as String, onConfirm, onDismiss, composer, flags)
            }

            9 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(1)
                DateRangeRow(
                    first as LocalDate,
                    second as LocalDate,
                    third as (Any?, Any?) -> Any?,
                    fourth as Modifier,
                    composer,
                    flags
                )
            }

            10 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(7)
                val modifier = first as Modifier
                val onClick = third as () -> Any?
                val onClose = fourth as () -> Any?
                InfoCard(modifier, second as CardContent, onClick, onClose, composer, flags)
            }

            11 -> {
                val composer = p1 as Composer
                val flags = updateChangedFlags(3073)
                val modifier = fourth as Modifier
                QuestionPage(
                    first as OnboardingQuestion,
                    second as AnswerState,
                    third as (Any?) -> Any?,
                    modifier,
                    composer,
                    flags
                )
            }

            else -> {
                // Any kind not matched above, including unexpected values, re-calls TextPicker
                // with the four captured values.
                val composer = p1 as Composer
                val flags = updateChangedFlags(7)
                TextPicker(
                    first as TextGroup,
                    second as TextStyleSpec,
                    third as () -> Any?,
                    fourth as Modifier,
                    composer,
                    flags
                )
            }
        }
        return Unit
    }
}
