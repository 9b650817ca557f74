/*
 * Draws a text button whose click handler is a remembered DismissCallback in its second variant.
 * On click, that handler passes the date picker's selected millis to the callback, or the fallback
 * millis when nothing is selected, and then sets the visibility state to false. The handler is
 * rebuilt only when the callback, the picker state or the fallback value changes.
 */
package app.habit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class ActionContent implements Function2<Composer, Integer, Unit> {
    public final Function1 callback;
    public final DatePickerState state;
    public final long stateValuePair;
    public final MutableState visible$delegate;

    public ActionContent(Function1 callback, DatePickerState state, long value, MutableState visible$delegate) {
        this.callback = callback;
        this.state = state;
        this.stateValuePair = value;
        this.visible$delegate = visible$delegate;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Composer composer = obj;
        int i = ((Integer) obj2).intValue();
        Composer composerImpl = composer;
        // When shouldExecute says the group can be skipped, skipToGroupEnd keeps the output of the
        // previous run.
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            boolean changed = composerImpl.changed(this.callback) | composerImpl.changed(this.state) | composerImpl.changed(this.stateValuePair);
            Object objRememberedValue = composerImpl.rememberedValue();
            // Empty marks a first run with nothing remembered, so the handler is built then too.
            // visible$delegate is not a key, because the handler only writes it when clicked.
            if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DismissCallback(this.callback, this.state, this.stateValuePair, this.visible$delegate);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            ButtonKt.TextButton((Function0) objRememberedValue, null, false, null, null, null, null, null, null, DateTimeInputs.confirmLambda, composerImpl, 805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
