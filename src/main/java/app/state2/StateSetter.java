/*
 * Collector that writes each value a flow emits into a Compose MutableState, so readers of that
 * state see the latest emission. emit does the write inline and returns without suspending.
 */
package app.state2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Writes every emitted value into state and always returns Unit.
 */
public final class StateSetter implements FlowCollector {
    public final int variant;
    public final MutableState state;

    public StateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object emit(Object newValue, kotlin.coroutines.Continuation continuation) {
        // All branches, default included, run the same setValue, so any variant number, even a
        // negative one, behaves the same.
        switch (variant) {
            case 0:
                this.state.setValue(newValue);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(newValue);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(newValue);
                return Unit.INSTANCE;
            default:
                this.state.setValue(newValue);
                return Unit.INSTANCE;
        }
    }
}
