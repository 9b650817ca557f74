package app.color;

import java.util.List;

public final class PaletteTones {
    /** The tones, darkest first, that TonalPalette solves for every seed color. */
    public static final List<Integer> TONES = List.of(0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 95, 99, 100);

    private PaletteTones() {
    }
}
