package app.habit;

import Gb.C_2;

import app.board.actions.BoardAction;
import app.home.model.BottomSheetType;
import app.home.model.PreciseLog;
import app.home.model.SavePreciseHabitLog;

import i0.a0;
import i0.e0_2;
import i0.f0_2;
import i0.g0_2;

public final class TextFieldDispatcher implements Vb.a_2 {
    public final J0.a_2 $this_launch;
    public final BoardAction $this_showTimeDateHabit;
    public final g0_2 $valueDate;
    public final f0_2 $valueHour$delegate;
    public final f0_2 $valueMinute$delegate;
    public final e0_2 $valueQuantity;
    public final a0 $valueText;

    public TextFieldDispatcher(J0.a_2 launch, BoardAction boardAction, g0_2 valueDate, f0_2 valueHour, f0_2 valueMinute, e0_2 valueQuantity, a0 valueText) {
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
        // $this_launch.a(0) is called before the field values are read.
        this.$this_launch.a(0);
        // The values are read at click time, so edits made after this object was built are
        // included.
        long date = this.$valueDate.f();
        int hour = this.$valueHour$delegate.f();
        int minute = this.$valueMinute$delegate.f();
        float quantity = this.$valueQuantity.f();
        String text = (String) this.$valueText.getValue();
        BoardAction boardAction = this.$this_showTimeDateHabit;
        // Variant 0 expects a PreciseLog sheet and sends only the habit id. Any other variant
        // expects the board PreciseLog and also sends habitLogId. A sheet of the wrong type throws
        // ClassCastException.
        switch (boardAction.variant) {
            case 0:
                boardAction.onEvent.invoke(new SavePreciseHabitLog(((PreciseLog) ((BottomSheetType) boardAction.state)).habit.id, date, hour, minute, quantity, text));
                break;
            default:
                PreciseLogState preciseLogState = ((app.board.model.PreciseLog) ((app.board.model.BottomSheetType) boardAction.state)).state;
                boardAction.onEvent.invoke(new app.board.model.SavePreciseHabitLog(preciseLogState.habitLogId, preciseLogState.habitId, date, hour, minute, quantity, text));
                break;
        }
        return C_2.a;
    }
}
