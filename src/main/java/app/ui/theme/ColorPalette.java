/*
 * Holds the app's color constants as Compose colors, which appear in Java as packed longs. There
 * is one brand color built from separate channels, plus a light and a dark Material 3 ColorScheme,
 * each made by passing 35 colors in fixed slot order to ThemeValues.lightScheme or darkScheme. All
 * of it is computed once, when the class is first touched. Two more light and two more dark
 * schemes are built in the static block and their results dropped, so their cost, and any
 * exception they raise, still belongs to class initialization.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.material3.ColorScheme;

/**
 * Abstract, with only static members, so it cannot be instantiated directly and serves as a
 * holder. Java runs the static initializers in textual order: brandYellow, then lightColors, then
 * darkColors, then the static block. Reading any one field, even brandYellow, therefore runs all
 * six scheme builds first. An exception in any of them surfaces as ExceptionInInitializerError,
 * and every later access then fails with NoClassDefFoundError. brandYellow uses Compose's
 * Color(red, green, blue, alpha) integer overload, with each channel in 0 to 255.
 */
public abstract class ColorPalette {

    /**
     * Built from four separate components rather than one packed long like the scheme entries, so
     * its argument order must match what ColorKt.Color expects.
     */
    public static final long brandYellow = ColorKt.Color(255, 242, 32, 255);

    /**
     * Each long goes through ColorKt.Color(long), which reads it as 0xAARRGGBB. Slots carry no
     * names, so a slot's role comes only from ThemeValues.lightScheme's parameter order, and
     * inserting or dropping one value shifts every later slot. In this list slots 14 and 16 hold
     * the same value, as do 15 and 17. Slots 28 to 35 recur unchanged in both light schemes of the
     * static block. darkColors below moves some of these values: its slot 1 equals slot 5 here,
     * and its slot 5 equals slot 1 here. Its own slots 28 to 35 recur in both static dark schemes.
     */
    public static final ColorScheme lightColors = ThemeValues.lightScheme(
            ColorKt.Color(4283196971L),
            ColorKt.Color(4294967295L),
            ColorKt.Color(4291685795L),
            ColorKt.Color(4279246848L),
            ColorKt.Color(4289843594L),
            ColorKt.Color(4283982409L),
            ColorKt.Color(4294967295L),
            ColorKt.Color(4292667336L),
            ColorKt.Color(4279574027L),
            ColorKt.Color(4281886307L),
            ColorKt.Color(4294967295L),
            ColorKt.Color(4290571495L),
            ColorKt.Color(4278198302L),
            ColorKt.Color(4294572783L),
            ColorKt.Color(4279901206L),
            ColorKt.Color(4294572783L),
            ColorKt.Color(4279901206L),
            ColorKt.Color(4292994261L),
            ColorKt.Color(4282665021L),
            ColorKt.Color(4281282858L),
            ColorKt.Color(4294046438L),
            ColorKt.Color(4290386458L),
            ColorKt.Color(4294967295L),
            ColorKt.Color(4294957782L),
            ColorKt.Color(4282449922L),
            ColorKt.Color(4285888876L),
            ColorKt.Color(4291152058L),
            ColorKt.Color(4278190080L),
            ColorKt.Color(4294572783L),
            ColorKt.Color(4293849059L),
            ColorKt.Color(4293454302L),
            ColorKt.Color(4293059544L),
            ColorKt.Color(4294178025L),
            ColorKt.Color(4294967295L),
            ColorKt.Color(4292533200L)
    );

    /**
     * Built with darkScheme rather than lightScheme but with the same 35-argument count as lightColors.
     * Keep the two lists the same length and slot order so each light entry has a matching dark
     * entry.
     */
    public static final ColorScheme darkColors = ThemeValues.darkScheme(
            ColorKt.Color(4289843594L),
            ColorKt.Color(4280235777L),
            ColorKt.Color(4281683478L),
            ColorKt.Color(4291685795L),
            ColorKt.Color(4283196971L),
            ColorKt.Color(4290759597L),
            ColorKt.Color(4280955678L),
            ColorKt.Color(4282403379L),
            ColorKt.Color(4292667336L),
            ColorKt.Color(4288729291L),
            ColorKt.Color(4278204213L),
            ColorKt.Color(4280241739L),
            ColorKt.Color(4290571495L),
            ColorKt.Color(4279374862L),
            ColorKt.Color(4293059544L),
            ColorKt.Color(4279374862L),
            ColorKt.Color(4293059544L),
            ColorKt.Color(4280362011L),
            ColorKt.Color(4291152058L),
            ColorKt.Color(4293059544L),
            ColorKt.Color(4281282858L),
            ColorKt.Color(4294948011L),
            ColorKt.Color(4285071365L),
            ColorKt.Color(4287823882L),
            ColorKt.Color(4294957782L),
            ColorKt.Color(4287599237L),
            ColorKt.Color(4282665021L),
            ColorKt.Color(4278190080L),
            ColorKt.Color(4281874994L),
            ColorKt.Color(4280164378L),
            ColorKt.Color(4280822564L),
            ColorKt.Color(4281546286L),
            ColorKt.Color(4279901206L),
            ColorKt.Color(4278980361L),
            ColorKt.Color(4279374862L)
    );

    static {
        // Further schemes are built here but not kept.
        ThemeValues.lightScheme(
                ColorKt.Color(4281420306L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4284579135L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4289843594L),
                ColorKt.Color(4282140207L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4285429854L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4279913031L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4283399545L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4294572783L),
                ColorKt.Color(4279901206L),
                ColorKt.Color(4294572783L),
                ColorKt.Color(4279901206L),
                ColorKt.Color(4292994261L),
                ColorKt.Color(4282401849L),
                ColorKt.Color(4281282858L),
                ColorKt.Color(4294046438L),
                ColorKt.Color(4287365129L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4292490286L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4284309845L),
                ColorKt.Color(4286086256L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4294572783L),
                ColorKt.Color(4293849059L),
                ColorKt.Color(4293454302L),
                ColorKt.Color(4293059544L),
                ColorKt.Color(4294178025L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4292533200L)
        );

        // Compared with the light scheme just above, several values move to later slots: slot 1
        // there becomes slot 3 here, 6 becomes 8, 10 becomes 12, 19 becomes 26 and 22 becomes 24.
        // Slots 26 and 27 here hold the same value. Unlike lightColors and the first static light
        // scheme, slot 17 here does not repeat slot 15. The call's result is not kept, so edits to
        // this list change no field, only the work done while the class initializes.
        ThemeValues.lightScheme(
                ColorKt.Color(4279510784L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4281420306L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4292278188L),
                ColorKt.Color(4280034577L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4282140207L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4278200101L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4279913031L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4294572783L),
                ColorKt.Color(4279901206L),
                ColorKt.Color(4294572783L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4292994261L),
                ColorKt.Color(4280362268L),
                ColorKt.Color(4281282858L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4283301890L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4287365129L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4282401849L),
                ColorKt.Color(4282401849L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4294572783L),
                ColorKt.Color(4293849059L),
                ColorKt.Color(4293454302L),
                ColorKt.Color(4293059544L),
                ColorKt.Color(4294178025L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4292533200L)
        );

        // Like darkColors, this and the next scheme go through darkScheme with 35 positional values.
        ThemeValues.darkScheme(
                ColorKt.Color(4290106766L),
                ColorKt.Color(4278983168L),
                ColorKt.Color(4286421593L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4281749271L),
                ColorKt.Color(4291088305L),
                ColorKt.Color(4279245063L),
                ColorKt.Color(4287272313L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4288992464L),
                ColorKt.Color(4278196761L),
                ColorKt.Color(4285241749L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4279374862L),
                ColorKt.Color(4293059544L),
                ColorKt.Color(4279374862L),
                ColorKt.Color(4294704368L),
                ColorKt.Color(4282665021L),
                ColorKt.Color(4291415230L),
                ColorKt.Color(4293059544L),
                ColorKt.Color(4280822564L),
                ColorKt.Color(4294949553L),
                ColorKt.Color(4281794561L),
                ColorKt.Color(4294923337L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4288783511L),
                ColorKt.Color(4286678392L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4281874994L),
                ColorKt.Color(4280164378L),
                ColorKt.Color(4280822564L),
                ColorKt.Color(4281546286L),
                ColorKt.Color(4279901206L),
                ColorKt.Color(4278980361L),
                ColorKt.Color(4279374862L)
        );

        // Relates to the dark scheme above by the same slot moves as the two static light schemes:
        // slot 1 there becomes slot 3 here, 6 becomes 8, 10 becomes 12, 19 becomes 26 and 22
        // becomes 24. Slots 26 and 27 again match each other, and so do slots 1 and 6. Slot 17
        // again differs from slot 15, while slots 14, 15, 16, 18 and 20 keep the values of the
        // dark scheme above.
        ThemeValues.darkScheme(
                ColorKt.Color(4294246367L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4290106766L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4279906304L),
                ColorKt.Color(4294246367L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4291088305L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4293591036L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4288992464L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4279374862L),
                ColorKt.Color(4293059544L),
                ColorKt.Color(4279374862L),
                ColorKt.Color(4294967295L),
                ColorKt.Color(4282665021L),
                ColorKt.Color(4294573293L),
                ColorKt.Color(4293059544L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4294965753L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4294949553L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4291415230L),
                ColorKt.Color(4291415230L),
                ColorKt.Color(4278190080L),
                ColorKt.Color(4281874994L),
                ColorKt.Color(4280164378L),
                ColorKt.Color(4280822564L),
                ColorKt.Color(4281546286L),
                ColorKt.Color(4279901206L),
                ColorKt.Color(4278980361L),
                ColorKt.Color(4279374862L)
        );
    }
}
