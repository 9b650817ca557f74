/*
 * Date picker rule that allows a day only when it falls on or before the stored day. Both millis
 * values are turned into calendar days in the default time zone and then compared.
 */
package app.habit;

import androidx.compose.material3.SelectableDates;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

public final class NotBeforeDayValidator implements SelectableDates {
    public final long startOfCurrentDayUtcMillis;

    public NotBeforeDayValidator(long startOfCurrentDayUtcMillis) {
        this.startOfCurrentDayUtcMillis = startOfCurrentDayUtcMillis;
    }

    @Override
    public final boolean isSelectableDate(long utcTimeMillis) {
        long daysBetween;
        long startMillis = this.startOfCurrentDayUtcMillis;
        if (utcTimeMillis == startMillis) {
            daysBetween = 0;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(utcTimeMillis);
            LocalDate localDate = LocalDate.of(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
            calendar.setTimeInMillis(startMillis);
            // For a stored day of 10 March and a candidate of 12 March, between gives -2 and the
            // day is refused; 8 March gives 2 and is allowed.
            daysBetween = ChronoUnit.DAYS.between(localDate, LocalDate.of(calendar.get(1), calendar.get(2) + 1, calendar.get(5)));
        }
        return daysBetween >= 0;
    }
}
