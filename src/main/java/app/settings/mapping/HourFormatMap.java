package app.settings.mapping;

import com.evrivia.core.models.HourFormat;

public abstract class HourFormatMap {
    // Maps each HourFormat ordinal to its switch case label; constants missing at runtime are skipped
    public static final int[] hourFormatCases;

    static {
        // Sized from the enum at run time, so a constant added later still gets an in-range slot
        // that stays 0.
        int[] cases = new int[HourFormat.values().length];
        try {
            // Labels start at 1, so 0 is never assigned and always marks an unmapped constant.
            cases[HourFormat.HOUR_12.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[HourFormat.HOUR_24.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        hourFormatCases = cases;
    }
}
