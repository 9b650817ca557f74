/*
 * Renders small pieces of UI for an editor screen and a Glance widget through one Function3 entry
 * point, with the fixed lambdaIndex choosing the piece. The Material branches 0, 2, 7, 9, 12 and
 * 15 cast p1 to a row or lazy-item scope, p2 to the Composer and p3 to an Int of change flags.
 * Each of them then either emits its text or skips the group. The Glance branches from 18 onward
 * emit without any skip check.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.reminder.editor

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.text.TextStyle
import app.compose.callComposable
import app.compose.composableContent
import app.ui.theme.SpacingDefaults
import app.widget.WidgetComposables

/**
 * Composable and layout lambda bodies, selected by [lambdaIndex].
 */
class HabitComposeLambda(val lambdaIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped, and each branch casts only the ones it uses, so passing the wrong
     * types for the chosen index throws ClassCastException. Indices that are not listed do
     * nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val glanceModifier = GlanceModifier
        val modifier = Modifier
        when (lambdaIndex) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Worked trace: changed = 16 gives 16 and 0x11 = 16, so the first argument is
                // false. Changed = 0 or 1 gives a value other than 16, so it is true. The low bit
                // is passed separately as the second argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    callComposable(composer) { Text("save") }
                } else {
                    // Moves the composer past this group's content, so the text emitted earlier is
                    // kept instead of being emitted again.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    callComposable(composer) { Text(stringResource(2131820718)) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Indices 7 and 9 share one body and show the same string resource.
            7, 9 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    callComposable(composer) { Text(stringResource(2131820603)) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8, 10 -> {
                p1 as String
                p2 as String
                p3 as Boolean
            }
            12 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The spacing is read through the composer before the content lambda runs, and
                    // its small value becomes the heading's top padding.
                    val top = SpacingDefaults.currentSpacing(composer).small.dp
                    callComposable(composer) { Text("Habit color palette", modifier.padding(top = top)) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val top = SpacingDefaults.currentSpacing(composer).medium.dp
                    callComposable(composer) {
                        val text = stringResource(2131820719)
                        // Halves the alpha of the surrounding content color, so this text shows
                        // dimmer than the text around it.
                        val hintColor = LocalContentColor.current.copy(alpha = 0.5F)
                        Text(text, modifier.padding(top = top), color = hintColor)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ignores p1 and p3 and draws a 24 dp circular indicator in the theme's primary color.
            18 -> {
                val composer = p2 as Composer
                val color = callComposable(composer) { GlanceTheme.colors }.primary
                callComposable(composer) { CircularProgressIndicator(glanceModifier.size(24.dp), color) }
            }
            19, 21 -> {
                val column = p1 as ColumnScope
                val composer = p2 as Composer
                // The same spacer runs before and after the row, so the row always sits between
                // two matching calls; 19 and 21 differ only in the row content.
                val row = if (lambdaIndex == 19) WidgetComposables.firstRowContent else WidgetComposables.secondRowContent
                // Inside the column scope, defaultWeight gives both spacers an equal share of the
                // leftover height, which centers the inner column vertically.
                callComposable(composer) { Spacer(with(column) { glanceModifier.defaultWeight() }) }
                callComposable(composer) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, content = composableContent<ColumnScope>(row))
                }
                callComposable(composer) { Spacer(with(column) { glanceModifier.defaultWeight() }) }
            }
            20 -> {
                val composer = p2 as Composer
                // The string comes from the Glance LocalContext, read through the composer, rather
                // than from Compose stringResource.
                val string = callComposable(composer) { LocalContext.current as Context }.getString(2131821203)
                val color = callComposable(composer) { GlanceTheme.colors }.onBackground
                // The positional arguments set the text color to onBackground and the font size to
                // 20 sp.
                val style = TextStyle(color, 20.0F.sp)
                callComposable(composer) { androidx.glance.text.Text(string, glanceModifier, style) }
            }
            // Indices 22 and 23 both emit a fixed 24 dp vertical gap.
            22, 23 -> {
                val composer = p2 as Composer
                callComposable(composer) { Spacer(glanceModifier.height(24.dp)) }
            }
            27 -> {
                val composer = p2 as Composer
                // No progress value is passed, so this uses the Material3 indeterminate bar.
                callComposable(composer) { LinearProgressIndicator() }
            }
            // 1, 3 to 6, 11, 13, 14, 16, 17, 24 to 26, 28 and the else branch are cut (README):
            // their icons, list builder, typography fields and placement lambdas are R8-merged
            // members that no library release identifies.
            else -> {}
        }
        // Every index returns Unit, since the Function3 result carries no data.
        return Unit
    }
}
