/*
 * Calls DateTimeInputs.TimeSelector again with the composer it receives and with the modifier,
 * hour, minute, hour format and content captured when it was built. It holds no state of its own.
 */
package app.habit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evrivia.core.models.HourFormat;

import androidx.compose.ui.Modifier;

public final class ClockPickerContent implements Function2 {
    public final Function2 $content;
    public final HourFormat $format;
    public final int $hour;
    public final Modifier $inputColors;
    public final int $minute;
    public final int $$changed;

    /**
     * The fields hold the arguments of one TimeSelector call, so that the same call can be
     * replayed later.
     */
    public ClockPickerContent(Modifier inputColors, int hour, int minute, HourFormat format, Function2 content, int changed) {
        this.$inputColors = inputColors;
        this.$hour = hour;
        this.$minute = minute;
        this.$format = format;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DateTimeInputs.TimeSelector(this.$inputColors, this.$hour, this.$minute, this.$format, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
