package app.ui.theme;

import B0.L_2;

import app.ui.callbacks.x0_2;
import app.ui.callbacks.y0_2;

/**
 * Holds the light and dark colour schemes as static values. Field initialisers run in textual
 * order, so lightColors and darkColors are assigned before the static block below runs.
 */
public abstract class ColorPalette {

    /**
     * Built from four separate components rather than one packed long like the scheme entries, so
     * its argument order must match what L_2.d expects.
     */
    public static final long brandYellow = L_2.d(255, 242, 32, 255);

    /**
     * The 35 arguments are positional: each value fills a fixed slot, so inserting or dropping one
     * shifts every later colour into the wrong slot. Several values recur in darkColors at
     * different positions; editing one list never updates the other.
     */
    public static final x0_2 lightColors = y0_2.f(
            L_2.e(4283196971L),
            L_2.e(4294967295L),
            L_2.e(4291685795L),
            L_2.e(4279246848L),
            L_2.e(4289843594L),
            L_2.e(4283982409L),
            L_2.e(4294967295L),
            L_2.e(4292667336L),
            L_2.e(4279574027L),
            L_2.e(4281886307L),
            L_2.e(4294967295L),
            L_2.e(4290571495L),
            L_2.e(4278198302L),
            L_2.e(4294572783L),
            L_2.e(4279901206L),
            L_2.e(4294572783L),
            L_2.e(4279901206L),
            L_2.e(4292994261L),
            L_2.e(4282665021L),
            L_2.e(4281282858L),
            L_2.e(4294046438L),
            L_2.e(4290386458L),
            L_2.e(4294967295L),
            L_2.e(4294957782L),
            L_2.e(4282449922L),
            L_2.e(4285888876L),
            L_2.e(4291152058L),
            L_2.e(4278190080L),
            L_2.e(4294572783L),
            L_2.e(4293849059L),
            L_2.e(4293454302L),
            L_2.e(4293059544L),
            L_2.e(4294178025L),
            L_2.e(4294967295L),
            L_2.e(4292533200L)
    );

    /**
     * Built with y0_2.c rather than y0_2.f but with the same 35-argument count as lightColors.
     * Keep the two lists the same length and slot order so each light entry has a matching dark
     * entry.
     */
    public static final x0_2 darkColors = y0_2.c(
            L_2.e(4289843594L),
            L_2.e(4280235777L),
            L_2.e(4281683478L),
            L_2.e(4291685795L),
            L_2.e(4283196971L),
            L_2.e(4290759597L),
            L_2.e(4280955678L),
            L_2.e(4282403379L),
            L_2.e(4292667336L),
            L_2.e(4288729291L),
            L_2.e(4278204213L),
            L_2.e(4280241739L),
            L_2.e(4290571495L),
            L_2.e(4279374862L),
            L_2.e(4293059544L),
            L_2.e(4279374862L),
            L_2.e(4293059544L),
            L_2.e(4280362011L),
            L_2.e(4291152058L),
            L_2.e(4293059544L),
            L_2.e(4281282858L),
            L_2.e(4294948011L),
            L_2.e(4285071365L),
            L_2.e(4287823882L),
            L_2.e(4294957782L),
            L_2.e(4287599237L),
            L_2.e(4282665021L),
            L_2.e(4278190080L),
            L_2.e(4281874994L),
            L_2.e(4280164378L),
            L_2.e(4280822564L),
            L_2.e(4281546286L),
            L_2.e(4279901206L),
            L_2.e(4278980361L),
            L_2.e(4279374862L)
    );

    static {
        // Further schemes are built here but not kept.
        y0_2.f(
                L_2.e(4281420306L),
                L_2.e(4294967295L),
                L_2.e(4284579135L),
                L_2.e(4294967295L),
                L_2.e(4289843594L),
                L_2.e(4282140207L),
                L_2.e(4294967295L),
                L_2.e(4285429854L),
                L_2.e(4294967295L),
                L_2.e(4279913031L),
                L_2.e(4294967295L),
                L_2.e(4283399545L),
                L_2.e(4294967295L),
                L_2.e(4294572783L),
                L_2.e(4279901206L),
                L_2.e(4294572783L),
                L_2.e(4279901206L),
                L_2.e(4292994261L),
                L_2.e(4282401849L),
                L_2.e(4281282858L),
                L_2.e(4294046438L),
                L_2.e(4287365129L),
                L_2.e(4294967295L),
                L_2.e(4292490286L),
                L_2.e(4294967295L),
                L_2.e(4284309845L),
                L_2.e(4286086256L),
                L_2.e(4278190080L),
                L_2.e(4294572783L),
                L_2.e(4293849059L),
                L_2.e(4293454302L),
                L_2.e(4293059544L),
                L_2.e(4294178025L),
                L_2.e(4294967295L),
                L_2.e(4292533200L)
        );

        // These blocks still run once on class load. Their values reuse many entries from the kept
        // schemes, and changing them has no effect on lightColors or darkColors.
        y0_2.f(
                L_2.e(4279510784L),
                L_2.e(4294967295L),
                L_2.e(4281420306L),
                L_2.e(4294967295L),
                L_2.e(4292278188L),
                L_2.e(4280034577L),
                L_2.e(4294967295L),
                L_2.e(4282140207L),
                L_2.e(4294967295L),
                L_2.e(4278200101L),
                L_2.e(4294967295L),
                L_2.e(4279913031L),
                L_2.e(4294967295L),
                L_2.e(4294572783L),
                L_2.e(4279901206L),
                L_2.e(4294572783L),
                L_2.e(4278190080L),
                L_2.e(4292994261L),
                L_2.e(4280362268L),
                L_2.e(4281282858L),
                L_2.e(4294967295L),
                L_2.e(4283301890L),
                L_2.e(4294967295L),
                L_2.e(4287365129L),
                L_2.e(4294967295L),
                L_2.e(4282401849L),
                L_2.e(4282401849L),
                L_2.e(4278190080L),
                L_2.e(4294572783L),
                L_2.e(4293849059L),
                L_2.e(4293454302L),
                L_2.e(4293059544L),
                L_2.e(4294178025L),
                L_2.e(4294967295L),
                L_2.e(4292533200L)
        );

        // Like darkColors, this and the next scheme go through y0_2.c with 35 positional values.
        y0_2.c(
                L_2.e(4290106766L),
                L_2.e(4278983168L),
                L_2.e(4286421593L),
                L_2.e(4278190080L),
                L_2.e(4281749271L),
                L_2.e(4291088305L),
                L_2.e(4279245063L),
                L_2.e(4287272313L),
                L_2.e(4278190080L),
                L_2.e(4288992464L),
                L_2.e(4278196761L),
                L_2.e(4285241749L),
                L_2.e(4278190080L),
                L_2.e(4279374862L),
                L_2.e(4293059544L),
                L_2.e(4279374862L),
                L_2.e(4294704368L),
                L_2.e(4282665021L),
                L_2.e(4291415230L),
                L_2.e(4293059544L),
                L_2.e(4280822564L),
                L_2.e(4294949553L),
                L_2.e(4281794561L),
                L_2.e(4294923337L),
                L_2.e(4278190080L),
                L_2.e(4288783511L),
                L_2.e(4286678392L),
                L_2.e(4278190080L),
                L_2.e(4281874994L),
                L_2.e(4280164378L),
                L_2.e(4280822564L),
                L_2.e(4281546286L),
                L_2.e(4279901206L),
                L_2.e(4278980361L),
                L_2.e(4279374862L)
        );

        y0_2.c(
                L_2.e(4294246367L),
                L_2.e(4278190080L),
                L_2.e(4290106766L),
                L_2.e(4278190080L),
                L_2.e(4279906304L),
                L_2.e(4294246367L),
                L_2.e(4278190080L),
                L_2.e(4291088305L),
                L_2.e(4278190080L),
                L_2.e(4293591036L),
                L_2.e(4278190080L),
                L_2.e(4288992464L),
                L_2.e(4278190080L),
                L_2.e(4279374862L),
                L_2.e(4293059544L),
                L_2.e(4279374862L),
                L_2.e(4294967295L),
                L_2.e(4282665021L),
                L_2.e(4294573293L),
                L_2.e(4293059544L),
                L_2.e(4278190080L),
                L_2.e(4294965753L),
                L_2.e(4278190080L),
                L_2.e(4294949553L),
                L_2.e(4278190080L),
                L_2.e(4291415230L),
                L_2.e(4291415230L),
                L_2.e(4278190080L),
                L_2.e(4281874994L),
                L_2.e(4280164378L),
                L_2.e(4280822564L),
                L_2.e(4281546286L),
                L_2.e(4279901206L),
                L_2.e(4278980361L),
                L_2.e(4279374862L)
        );
    }
}
