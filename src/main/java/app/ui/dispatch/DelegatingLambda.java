/*
 * Function object that a composer invokes to draw one of four composables, chosen by variant, from
 * the stored target and value. Variant 0 draws a scheme, 1 a star row and 2 a message list; any
 * other variant draws a month title. target is cast to the type the chosen screen needs, so a
 * target that does not match its variant fails with ClassCastException. The second invoke argument
 * is ignored, and the result is always Unit.
 */
package app.ui.dispatch;

import lang.Unit;

import screens.SharedScreens;

import functions.Function1;
import functions.Function2;

import app.calendar2.CalendarComponents;
import app.rating.RatingScreens;

import messages.MessageViews;

import months.MonthState;

import runtime.ComposeContext;
import runtime.RecomposeFlags;

import model.MessageFlow;
import model.ThemeScheme;

public final class DelegatingLambda implements Function2 {
    public final int variant;
    public final int value;
    public final Object target;

    /**
     * Always selects variant 1. The flags argument is dropped, and value is kept as the star row's
     * first argument.
     */
    public DelegatingLambda(int value, int flags, Function1 target) {
        this.variant = 1;
        this.value = value;
        this.target = target;
    }

    public DelegatingLambda(Object obj, int value, int variant) {
        this.variant = variant;
        this.target = obj;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result;
        ComposeContext composer = (ComposeContext) obj;
        switch (this.variant) {
            case 0:
                // value | 1 sets the lowest bit before the update, so a value of 6 becomes 7.
                int i = RecomposeFlags.update(this.value | 1);
                SharedScreens.SchemeContent((ThemeScheme) this.target, composer, i);
                result = Unit.INSTANCE;
                break;
            case 1:
                // In this case value is the row's own first argument, so the flags come from a
                // fixed constant instead.
                int i2 = RecomposeFlags.update(49);
                RatingScreens.StarRow(this.value, (Function1) this.target, composer, i2);
                result = Unit.INSTANCE;
                break;
            case 2:
                int i3 = RecomposeFlags.update(this.value | 1);
                MessageViews.MessageList((MessageFlow) this.target, composer, i3);
                result = Unit.INSTANCE;
                break;
            // Any variant other than 0, 1 or 2 ends up here, so the month title is the fallback.
            default:
                int i4 = RecomposeFlags.update(this.value | 1);
                CalendarComponents.MonthTitle((MonthState) this.target, composer, i4);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
