package app.habit;

import Gb.C_2;

import com.evrivia.core.models.HourFormat;

import u0.r_2;

public final class ClockPickerContent implements Vb.n_2 {
    public final Vb.n_2 $content;
    public final HourFormat $format;
    public final int $hour;
    public final r_2 $inputColors;
    public final int $minute;
    public final int $$changed;

    public ClockPickerContent(r_2 inputColors, int hour, int minute, HourFormat format, Vb.n_2 content, int changed) {
        this.$inputColors = inputColors;
        this.$hour = hour;
        this.$minute = minute;
        this.$format = format;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hands the captured arguments back to TimeSelector, with the lowest bit of $$changed set
        // before passing through i0.b_2.C.
        DateTimeInputs.TimeSelector(this.$inputColors, this.$hour, this.$minute, this.$format, this.$content, (i0.n_2) obj, i0.b_2.C(this.$$changed | 1));
        return C_2.a;
    }
}
