/*
 * Offers two ButtonSize presets and a static composition local that falls back to the small
 * preset; currentButtonStyle returns whichever ButtonSize the nearest enclosing provider supplies.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ButtonDefaults {

    /**
     * The two presets differ only in their first argument, 0.8f against 0.6f.
     */
    public static final ButtonSize smallButtonSize = new ButtonSize(0.8f, 50, 4);
    public static final ButtonSize largeButtonSize = new ButtonSize(0.6f, 50, 4);

    /** The composition's button size, for Kotlin screens that read ButtonDefaults.current.height. */
    public static final CurrentButtonSize current = CurrentButtonSize.INSTANCE;

    /**
     * Created on the first getValue; a changed provided value recomposes the whole provided
     * subtree.
     */
    public static final Lazy localButtonSize = LazyKt.lazy(() -> CompositionLocalKt.staticCompositionLocalOf(() -> smallButtonSize));

    public static ButtonSize currentButtonStyle(Composer composer) {
        ProvidableCompositionLocal local = (ProvidableCompositionLocal) localButtonSize.getValue();
        return (ButtonSize) composer.consume(local);
    }
}
