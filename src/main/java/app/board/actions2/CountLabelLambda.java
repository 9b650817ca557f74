/*
 * Composable body tied to a count. When recomposition is needed, it passes a string resource, a
 * space and the plural string resource picked by count to b0.a_2.k, and hands the result to y5.d.
 * Otherwise it skips to the group end.
 */
package app.board.actions2;

import Gb.Unit;

import Vb.Function2;

import app.ui.helpers.ThemeHelpers;

import app.ui.callbacks.y5;

import i0.Composer;
import i0.ComposerImpl;

public final class CountLabelLambda implements Function2 {
    public final int count;

    public CountLabelLambda(int i) {
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // With flags 2, (2 & 3) equals 2, so z is false and P may take the skip branch.
        boolean z = (intValue & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.P(intValue & 1, z)) {
            // The plural form is picked by this.count.
            y5.d(b0.a_2.k(ThemeHelpers.stringResource(composerImpl, 2131820784), " ", ThemeHelpers.pluralStringResource(2131689472, this.count, composerImpl)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.S();
        }
        return Unit.a;
    }
}
