/*
 * A single two-argument function object whose invoke runs one of fourteen bodies chosen by kind:
 * kinds 0 through 12 each have a body, and any other kind falls to the last one. Most bodies treat
 * p1 as the Composer and pass value and owner, cast to the types that body needs, on to a
 * composable function. Kinds 4 and 7 are plain callbacks that write int states or drive a scroll.
 * The casts are unchecked, so a kind built with a value or owner of another type throws
 * ClassCastException when invoked.
 */
package app.habit.ui

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.actions.ActionLambda
import app.balloon.invokeIconBalloonSwitch
import app.balloon.model.BalloonState
import app.board.details.BoardDetailsState
import app.board.models.BoardPreviewState
import app.board.screens.invokeBoardLogs
import app.board.screens.invokeBoardPreview
import app.boardpicker.BoardPickerOption
import app.boardpicker.invokeBoardPicker
import app.calendar.CalendarData
import app.callbacks.invokeBabitCalendar
import app.callbacks.invokeStatsCard
import app.event.GroupedHabitLogs
import app.logs.LogPeriod
import app.permissions.invokeInitialPermissionDialog
import app.placeholders.PlaceholderLambda
import app.scaffold.MainScaffold
import app.scaffold.ScaffoldSlots
import app.stats.StatsSummary
import app.summary.FooterState
import app.summary.HeaderState
import app.summary.ui.invokeFooterContent
import app.summary.ui.invokeHeaderContent2
import app.ui.material.ResultCallback
import app.ui.material.SheetHandle
import app.ui.material.styledText
import app.ui.res.localizedString
import app.ui.theme.dimens
import kotlin.jvm.internal.Ref

// Two-argument callbacks; kind selects the body, value and owner are the captured values
@Suppress("UNCHECKED_CAST")
class ComposeLambdaWrapper(
    private val kind: Int,
    private val value: Any,
    private val owner: Any
) : (Any?, Any?) -> Unit {

    /**
     * The tag is dropped, and value comes first in this parameter order.
     */
    constructor(value: Any, @Suppress("UNUSED_PARAMETER") tag: Int, kind: Int, owner: Any) : this(kind, value, owner)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kinds 0–3, 6, 9, 12 and the default ignore p2. They pass updateChangedFlags of a
            // fixed value as the changed argument instead of the caller's flags.
            0 -> {
                val composer = p1 as Composer
                invokeBoardSheet(value as String, owner as ComposableLambda, composer, updateChangedFlags(49))
            }

            1 -> {
                val composer = p1 as Composer
                invokeBoardPicker(value as BoardPickerOption, owner as ComposableLambda, composer, updateChangedFlags(57))
            }

            2 -> {
                val composer = p1 as Composer
                invokeBabitCalendar(value as CalendarData, owner as Modifier, composer, updateChangedFlags(1))
            }

            3 -> {
                val composer = p1 as Composer
                invokeStatsCard(value as StatsSummary, owner as Modifier, composer, updateChangedFlags(1))
            }

            4 -> {
                // p1 goes into value's state and p2 into owner's, so invoking with 3 and 7 sets
                // them to 3 and 7.
                val first = p1 as Int
                val second = p2 as Int
                (value as MutableIntState).intValue = first
                (owner as MutableIntState).intValue = second
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When shouldExecute says no, skipToGroupEnd keeps the last output and nothing
                // below runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val onResult = owner as (Any?) -> Unit
                    val invalid = composer.changed(onResult)
                    var callback = composer.rememberedValue()
                    // The ResultCallback around onResult is built only when onResult changed or
                    // the slot is still empty. Recompositions with the same onResult therefore
                    // pass the same instance to the dialog.
                    if (invalid || callback === Composer.Empty) {
                        callback = ResultCallback(onResult, 19)
                        composer.updateRememberedValue(callback)
                    }
                    invokeInitialPermissionDialog(value as SheetHandle, callback as () -> Unit, null, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = p1 as Composer
                (value as MainScaffold).invokeMainScaffold(owner as ScaffoldSlots, composer, updateChangedFlags(1))
            }

            7 -> {
                val floatValue = p1 as Float
                // value holds the last position as an absolute number, and p1 is the new one.
                // scrollBy gets the difference and returns what it consumed, so the stored
                // position follows what really scrolled. From 10, a call with 30 scrolls by 20; if
                // 15 is consumed, the position becomes 25.
                val previous = value as Ref.FloatRef
                val base = previous.element
                previous.element = (owner as ScrollScope).scrollBy(floatValue - base) + base
            }

            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val onAction = owner as () -> Unit
                    val invalid = composer.changed(onAction)
                    // Two remembered slots are read in this order on every pass. The composer
                    // hands out slots in sequence, so these reads must keep their order.
                    var action = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (invalid || action === empty) {
                        action = ActionLambda(onAction, 9)
                        composer.updateRememberedValue(action)
                    }
                    var placeholder = composer.rememberedValue()
                    // The placeholder depends on no input of this call, so it is built once and
                    // then reused.
                    if (placeholder === empty) {
                        placeholder = PlaceholderLambda(3)
                        composer.updateRememberedValue(placeholder)
                    }
                    invokeBoardPreview(
                        value as BoardPreviewState,
                        action as () -> Unit,
                        placeholder as () -> Unit,
                        null,
                        composer,
                        3120,
                        16
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                val composer = p1 as Composer
                invokeBoardLogs(value as LogPeriod, owner as Modifier, composer, updateChangedFlags(1))
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The same action is passed for two parameters of the switch, and owner
                    // supplies the balloon state.
                    val action = value as () -> Unit
                    invokeIconBalloonSwitch(
                        false,
                        true,
                        null,
                        action,
                        action,
                        owner as BalloonState,
                        null,
                        composer,
                        28086,
                        64
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kind 11 emits a column layout node by hand. It fills the full width and
                    // takes its top spacing from the theme dimens.
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(top = dimens(composer).spacing)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The composite key hash is taken as an Int through hashCode, then compared
                    // with the remembered value below.
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode pairs with endNode below. A node is created only while
                    // inserting; otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and composition locals are set on every pass. The key
                    // hash is set only when inserting or when it differs from the remembered
                    // value, which is then updated.
                    Updater(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater(composer).set(materialized, ComposeUiNode.SetModifier)
                    val logs = value as GroupedHabitLogs
                    styledText(logs.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                    // Both branches open a replace group with its own key and share the
                    // endReplaceGroup below, which keeps the two layouts apart between passes.
                    // With one log or none, only the title is shown.
                    if (logs.logs.size > 1) {
                        composer.startReplaceGroup(-2104470072)
                        require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                        Spacer(LayoutWeightElement(1.0f, true), composer, 0)
                        // owner is read only here. With total 12 and unit "km", the line reads
                        // "<label>: 12 km".
                        val label = localizedString(composer, 2131821264)
                        val unit = (owner as BoardDetailsState).board.unit
                        styledText(
                            "$label: ${logs.total} $unit", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer, 0, 0, 262142
                        )
                    } else {
                        composer.startReplaceGroup(-2115356838)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            12 -> {
                val composer = p1 as Composer
                invokeFooterContent(value as FooterState, owner as Modifier, composer, updateChangedFlags(1))
            }

            else -> {
                val composer = p1 as Composer
                // Any kind outside 0 to 12 lands here and treats value as a HeaderState.
                invokeHeaderContent2(value as HeaderState, owner as Modifier, composer, updateChangedFlags(1))
            }
        }
    }
}
