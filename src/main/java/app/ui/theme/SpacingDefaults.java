package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SpacingDefaults {

    /**
     * Each step doubles the previous one: 4, 8, 16, 32, 64.
     */
    public static final Spacing defaultSpacing = new Spacing(4, 8, 16, 32, 64);

    /** The composition's spacing, for Kotlin screens that read SpacingDefaults.current.medium. */
    public static final CurrentSpacing current = CurrentSpacing.INSTANCE;

    public static final Lazy localSpacing = LazyKt.lazy(() -> CompositionLocalKt.staticCompositionLocalOf(() -> defaultSpacing));

    /**
     * Throws ClassCastException if the local does not hold a Spacing.
     */
    public static Spacing currentSpacing(Composer composer) {
        ProvidableCompositionLocal local = (ProvidableCompositionLocal) localSpacing.getValue();
        return (Spacing) composer.consume(local);
    }
}
