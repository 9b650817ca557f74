/*
 * Click handler with two behaviours, chosen by the constructor used. Variant 0 resets the date
 * picker's selection to the stored millis, hides the picker and clears focus. Variant 1 passes the
 * picker's selected millis to a callback and hides the picker. $state holds a FocusManager in
 * variant 0 and a Function1 in variant 1, and invoke casts it to match.
 */
package app.habit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.material3.DatePickerState;
import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;

public final class DismissCallback implements Function0<Unit> {
    public final int variant;
    public final MutableState $showPicker$delegate;
    public final Object $state;
    public final DatePickerState $store;
    public final long $valueMinOffset;

    public DismissCallback(DatePickerState store, long valueMinOffset, FocusManager state, MutableState showPicker) {
        this.variant = 0;
        this.$store = store;
        this.$valueMinOffset = valueMinOffset;
        this.$state = state;
        this.$showPicker$delegate = showPicker;
    }

    @Override
    public final Unit invoke() {
        int i = this.variant;
        MutableState mutableState = this.$showPicker$delegate;
        switch (i) {
            case 0:
                this.$store.setSelectedDateMillis(Long.valueOf(this.$valueMinOffset));
                mutableState.setValue(Boolean.FALSE);
                ((FocusManager) this.$state).clearFocus(false);
                return Unit.INSTANCE;
            default:
                Long selected = this.$store.getSelectedDateMillis();
                // With no selection the stored millis are used instead; for example, a null
                // selection and stored 1000 send 1000 to the callback.
                long value = selected != null ? selected.longValue() : this.$valueMinOffset;
                ((Function1) this.$state).invoke(Long.valueOf(value));
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public DismissCallback(Function1 onSelect, DatePickerState store, long valueMinOffset, MutableState showPicker) {
        this.variant = 1;
        this.$state = onSelect;
        this.$store = store;
        this.$valueMinOffset = valueMinOffset;
        this.$showPicker$delegate = showPicker;
    }
}
