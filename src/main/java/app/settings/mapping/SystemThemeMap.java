package app.settings.mapping;

import com.evrivia.core.models.SystemTheme;

public abstract class SystemThemeMap {
    // Maps each SystemTheme ordinal to its switch case label; constants missing at runtime are skipped
    public static final int[] systemThemeCases;

    static {
        // Sized from the enum at run time, so every current ordinal indexes safely, even for
        // constants with no label.
        int[] cases = new int[SystemTheme.values().length];
        try {
            // Labels run 1 to 4 and 0 is never assigned, so 0 marks a constant with no label. Each
            // constant has its own try, so one missing constant does not skip the rest.
            cases[SystemTheme.LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[SystemTheme.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[SystemTheme.AMOLED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            cases[SystemTheme.SYSTEM.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        systemThemeCases = cases;
    }
}
