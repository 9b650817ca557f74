/*
 * Exposes a TonalPalette to Compose code through a static composition local that is created lazily
 * on first use. Reading it with no palette provided higher in the tree throws
 * IllegalStateException.
 */
package app.color;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PaletteProvider {
    public static final Lazy paletteLazy = LazyKt.lazy(() -> CompositionLocalKt.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No TonalPalette provided");
    }));

    public static final TonalPalette paletteOf(Composer composer) {
        ProvidableCompositionLocal local = (ProvidableCompositionLocal) paletteLazy.getValue();
        return (TonalPalette) composer.consume(local);
    }
}
