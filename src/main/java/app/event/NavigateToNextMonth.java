/*
 * Event that carries a month and a year. It is passed to TrackedEvent as "NavigateToNextMonth"
 * with 4 and with parameters built by EventParams.ofAll from ColorStop entries keyed "month" and
 * "year".
 */
package app.event;

import common.ColorStop;

import params.EventParams;

public final class NavigateToNextMonth extends TrackedEvent {
    public final int month;
    public final int year;

    public NavigateToNextMonth(int month, int year) {
        super("NavigateToNextMonth", EventParams.ofAll(new ColorStop[]{new ColorStop("month", Integer.valueOf(month)), new ColorStop("year", Integer.valueOf(year))}), 4);
        this.month = month;
        this.year = year;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToNextMonth)) {
            return false;
        }
        NavigateToNextMonth navigateToNextMonth = (NavigateToNextMonth) obj;
        // Two events are equal only when both the month and the year match.
        return this.month == navigateToNextMonth.month && this.year == navigateToNextMonth.year;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is month * 31 + year, so month 2 and year 10 give 72; large values wrap on int
        // overflow.
        return Integer.hashCode(this.year) + (Integer.hashCode(this.month) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToNextMonth(month=" + this.month + ", year=" + this.year + ")";
    }
}
