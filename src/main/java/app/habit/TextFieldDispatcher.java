/*
 * Save action that gives haptic feedback, reads the date, hour, minute, quantity and comment text
 * from their states, and sends a save event through the BoardAction's onEvent. The BoardAction's
 * variant decides which event type is built. The habit ids come from the PreciseLogState inside
 * the sheet type that the BoardAction holds.
 */
package app.habit;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.board.actions.HomeJobsKt;

import app.board.actions.BoardAction;
import app.home.model.BottomSheetType;
import app.home.model.PreciseLog;
import app.home.model.SavePreciseHabitLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldDispatcher implements Function0<Object> {
    public final HapticFeedback $this_launch;
    public final BoardAction $this_showTimeDateHabit;
    public final MutableLongState $valueDate;
    public final MutableIntState $valueHour$delegate;
    public final MutableIntState $valueMinute$delegate;
    public final MutableFloatState $valueQuantity;
    public final MutableState $valueText;

    /**
     * The constructor keeps the state objects themselves, not their values, so each click saves
     * what the fields hold at that moment.
     */
    public TextFieldDispatcher(HapticFeedback launch, BoardAction boardAction, MutableLongState valueDate, MutableIntState valueHour, MutableIntState valueMinute, MutableFloatState valueQuantity, MutableState valueText) {
        this.$this_launch = launch;
        this.$this_showTimeDateHabit = boardAction;
        this.$valueDate = valueDate;
        this.$valueHour$delegate = valueHour;
        this.$valueMinute$delegate = valueMinute;
        this.$valueQuantity = valueQuantity;
        this.$valueText = valueText;
    }

    @Override
    public final Object invoke() {
        // The haptic feedback comes before the field values are read.
        HomeJobsKt.performHapticFeedback(this.$this_launch, 0);
        long date = this.$valueDate.getLongValue();
        int hour = this.$valueHour$delegate.getIntValue();
        int minute = this.$valueMinute$delegate.getIntValue();
        float quantity = this.$valueQuantity.getFloatValue();
        // A null text value is passed through to the event as null.
        String text = (String) this.$valueText.getValue();
        BoardAction boardAction = this.$this_showTimeDateHabit;
        // Variant 0 (Home) sends only the habit id. Any other variant (the habit view) also sends
        // habitLogId. A sheet of the wrong type throws
        // ClassCastException.
        switch (boardAction.variant) {
            case 0:
                boardAction.onEvent.invoke(new SavePreciseHabitLog(((PreciseLog) ((BottomSheetType) boardAction.state)).getState().getHabitId(), date, hour, minute, quantity, text));
                break;
            default:
                PreciseLogState preciseLogState = ((PreciseLog) ((BottomSheetType) boardAction.state)).getState();
                // This event takes the log id first and the habit id second, followed by the same
                // five values as in variant 0.
                boardAction.onEvent.invoke(new habit.SavePreciseHabitLog(preciseLogState.getHabitLogId(), preciseLogState.getHabitId(), date, hour, minute, quantity, text));
                break;
        }
        return Unit.INSTANCE;
    }
}
