/*
 * Builds one function object whose behaviour is chosen by an integer kind, so a single class can
 * stand in for many zero-argument callbacks. The four captured arguments are untyped. Each branch
 * of invoke casts them to the types it expects, so a wrong kind or argument order fails with a
 * ClassCastException only when the object is invoked, not when it is built. The three secondary
 * constructors fix the argument order and kind for three cases; all other kinds go through the
 * primary constructor. Most branches update Compose state or call captured callbacks and return
 * Unit. Kind 2 returns null, and kinds 6 and 7 return a newly built object.
 */
package app.compose.lambdas

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.core.content.ContextCompat
import androidx.work.impl.foreground.SystemForegroundService
import app.reminder.editor.ReminderItem
import app.viewport.AutoScrollState
import app.viewport.scroll.AutoScroll
import app.viewport.scroll.ScrollRange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.YearMonth
import java.util.UUID

/**
 * Runs one of several no-argument actions selected by [kind] on the captured arguments.
 */
class ActionRunner(private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val fourthArg: Any?, private val kind: Int) : () -> Any? {

    /**
     * Reorders the arguments for kind 1: onChange becomes firstArg and item becomes secondArg,
     * because the kind 1 branch reads them from those slots.
     */
    constructor(item: ReminderItem, onChange: (ReminderItem) -> Unit, selected: MutableState<*>, expanded: MutableState<*>) :
        this(onChange, item, selected, expanded, 1)

    /**
     * Reorders the arguments for kind 3: the checked state is stored second and the two text
     * states third and fourth, matching the slots the kind 3 branch reads.
     */
    constructor(onSave: (String, String, Boolean) -> Unit, first: MutableState<*>, second: MutableState<*>, checked: MutableState<*>) :
        this(onSave, checked, first, second, 3)

    /**
     * Keeps the argument order unchanged, because the kind 6 branch passes the four values on in
     * this same order.
     */
    constructor(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek, firstVisibleMonth: YearMonth) :
        this(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, 6)

    override fun invoke(): Any? {
        // Kind 0 trims the text held in thirdArg and passes it to the callback in firstArg. It
        // then clears focus through secondArg and sets the flag in fourthArg to true; for example,
        // "  hi " is delivered as "hi".
        if (kind == 0) {
            val notes = ((thirdArg as MutableState<*>).value as String).trim()
            (firstArg as (String) -> Unit).invoke(notes)
            (secondArg as FocusManager).clearFocus()
            (fourthArg as MutableState<Boolean>).value = true
        }
        else if (kind == 1) {
            // Kind 1 writes the captured item into the state first and only then calls onChange,
            // so the callback sees the new selection. It finally sets the expanded flag to false.
            val newItem = (secondArg as ReminderItem)
            val c = (thirdArg as MutableState<ReminderItem>)
            c.value = newItem
            (firstArg as (ReminderItem) -> Unit).invoke(newItem)
            (fourthArg as MutableState<Boolean>).value = false
        }
        else if (kind == 2) {
            // Kind 2 reads its four inputs as an updater, a work id, foreground info and a
            // Context; the id is used in string form for the lookups.
            val updater = firstArg as Q3.n_2
            val id = secondArg as UUID
            val foregroundInfo = thirdArg as G3.m_2
            val context = fourthArg as Context
            val workSpecId = id.toString()
            val workSpec = updater.c.n(workSpecId)
            // Throws when no entry exists for the id or when that entry's b.a() reports true, so
            // nothing below runs in either case.
            if (workSpec == null || workSpec.b.a()) {
                throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
            }
            val processor = updater.b
            // Holds the lock on processor.k while it removes the id's entry from g, moves it into
            // f and starts the foreground service. If no entry was removed, nothing in the block
            // changes.
            synchronized(processor.k) {
                G3.v_2.d().e(H3.e.l, "Moving WorkSpec ($workSpecId) to the foreground")
                val wrapper = processor.g.remove(workSpecId) as H3.H_2?
                if (wrapper != null) {
                    // Creates and acquires the wake lock only when processor.a is still null, so
                    // repeated moves reuse one acquired lock.
                    if (processor.a == null) {
                        val wakeLock = Q3.j.a(processor.b, "ProcessorForegroundLck")
                        processor.a = wakeLock
                        wakeLock.acquire()
                    }
                    processor.f.put(workSpecId, wrapper)
                    val startIntent = O3.a_2.a(processor.b, Xb.a_2.X(wrapper.a), foregroundInfo)
                    ContextCompat.startForegroundService(processor.b, startIntent)
                }
            }
            // Runs after the lock is released and whether or not an entry was moved. It sends
            // ACTION_NOTIFY to SystemForegroundService with the notification id, the service type,
            // the notification, and the work-spec id and generation taken from the looked-up
            // entry.
            val generationalId = Xb.a_2.X(workSpec)
            val intent = Intent(context, SystemForegroundService::class.java)
            intent.action = "ACTION_NOTIFY"
            intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
            intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
            intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
            intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
            intent.putExtra("KEY_GENERATION", generationalId.b)
            context.startService(intent)
            return null
        }
        else if (kind == 3) {
            // Kind 3 trims both names but passes the checked flag unchanged. For example, " Ann "
            // and "Lee " with true produce ("Ann", "Lee", true).
            val firstName = ((thirdArg as MutableState<*>).value as String).trim()
            val lastName = ((fourthArg as MutableState<*>).value as String).trim()
            val isChecked = (secondArg as MutableState<*>).value as Boolean
            (firstArg as (String, String, Boolean) -> Unit).invoke(firstName, lastName, isChecked)
        } else if (kind == 4) {
            // Kind 4 copies the three remaining arguments into the sheet state's e, f and c fields
            // and does nothing else.
            val sheetState = firstArg as SheetState
            sheetState.e = secondArg as t.n0_2
            sheetState.f = thirdArg as t.n0_2
            sheetState.c = fourthArg as t.n0_2
        }
        else if (kind == 5) {
            val sheetState = firstArg as SheetState
            val value = (sheetState.d.g as i0.i0_2).value as SheetValue
            val scope = (secondArg as CoroutineScope)
            // Kind 5 collapses only to the partial position when the sheet is currently Expanded
            // and its anchors contain PartiallyExpanded. It then resets the animatable to 0 and
            // returns early, so the completion callback in fourthArg is not called on that path.
            if (value == SheetValue.Expanded) {
                val anchors = sheetState.d.h()
                if ((anchors.a as Map<*, *>).containsKey(SheetValue.PartiallyExpanded)) {
                    val animatable = thirdArg as Animatable<Float, AnimationVector1D>
                    scope.launch { animatable.animateTo(0f) }
                    scope.launch {
                        sheetState.partialExpand()
                    }
                    return Unit
                }
            }
            // Every other case hides the sheet. invokeOnCompletion calls fourthArg once the hide
            // job finishes, including when the job is cancelled.
            val job = scope.launch { sheetState.hide() }
            val onComplete = (fourthArg as () -> Any?)
            job.invokeOnCompletion { onComplete.invoke() }
        } else if (kind == 6) {
            // Kind 6 returns the built object instead of Unit, adding EndOfRow and null after the
            // four month and day values.
            return k7.f_2(
                firstArg as YearMonth,
                secondArg as YearMonth,
                thirdArg as DayOfWeek,
                fourthArg as YearMonth,
                l7.e.EndOfRow,
                null,
            )
        } else if (kind == 7) {
            // Kind 7 returns a new AutoScrollState whose last two arguments are fixed at 0.0f and
            // false.
            return AutoScrollState(
                firstArg as ScrollRange,
                secondArg as AutoScroll,
                thirdArg as Easing,
                fourthArg as t.n0_2,
                0.0f,
                false,
            )
        }
        else if (kind == 8) {
            val state = secondArg as t.J_2
            val initialValue = firstArg as Float
            val targetValue = thirdArg as Float
            // Float.equals compares boxed values, so NaN matches NaN but 0.0f does not match
            // -0.0f. The state is rebuilt, and its s.b, e and f flags reset, only when either
            // bound actually changed.
            if (!initialValue.equals(state.a) || !targetValue.equals(state.b)) {
                state.a = initialValue
                state.b = targetValue
                state.d = t.u0_2(
                    fourthArg as t.I_2,
                    t.e.j,
                    initialValue,
                    targetValue,
                    null,
                )
                state.s.b.value = true
                state.e = false
                state.f = true
            }
        } else {
            // This branch is reached by kind 9 and by any other unlisted kind. It calls firstArg
            // when the boolean state is true and otherwise sets thirdArg to false; in both cases
            // fourthArg.g(0f) runs afterwards.
            if ((secondArg as State<Boolean>).value) {
                (firstArg as () -> Any?).invoke()
            } else {
                (thirdArg as MutableState<Boolean>).value = false
            }

            (fourthArg as i0.e0_2).g(0f)
        }
        // Kinds 0, 1, 3, 4, 5, 8 and the final branch all end here, so only kinds 2, 6 and 7
        // return something other than Unit.
        return Unit
    }
}
