/*
 * Builds a new snapshot state seeded from one field of a PreciseLogState, picked by variant.
 * Variant 0 gives the date as a long state, 1 the comment, 2 whether a comment is present, 3 the
 * hour, 4 the minute, and any other number the quantity as a float state. Each call reads the
 * field at that moment and returns a fresh state.
 */
package app.habit;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class FieldValueProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final PreciseLogState $state;

    public FieldValueProvider(PreciseLogState preciseLogState, int i) {
        this.variant = i;
        this.$state = preciseLogState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SnapshotLongStateKt.mutableLongStateOf(this.$state.getDate());
            case 1:
                // With structural equality, writing a value equal to the current one does not
                // count as a change.
                return SnapshotStateKt.mutableStateOf(this.$state.getComment(), SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(this.$state.getComment() != null, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotIntStateKt.mutableIntStateOf(this.$state.getHour());
            case 4:
                return SnapshotIntStateKt.mutableIntStateOf(this.$state.getMinute());
            default:
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(this.$state.getQuantity());
        }
    }
}
