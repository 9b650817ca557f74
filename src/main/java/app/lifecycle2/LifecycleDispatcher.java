/*
 * Lifecycle observer whose behavior is chosen by a kind fixed at construction. Kind 0 treats the
 * target as a TransitionHost: it records the new state and, when the host has a root, pushes the
 * state into each entry's transition and calls update. Any other kind treats the target as a
 * SavedStateRestorer and allows restoring only from ON_START until ON_STOP. A target of the wrong
 * type fails with ClassCastException on the first event.
 */
package app.lifecycle2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.savedstate2.SavedStateRestorer;

import collections.CollectionUtils;

import model.StateEntry;

public final class LifecycleDispatcher implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleDispatcher(Object target, int dispatchKind) {
        this.kind = dispatchKind;
        this.target = target;
    }

    @Override public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0: {
                TransitionHost transition = (TransitionHost) this.target;
                // The host state is stored even when root is null, so it is current once a root
                // exists.
                transition.hostState = event.getTargetState();
                if (transition.root != null) {
                    for (StateEntry item : CollectionUtils.toList(transition.entries)) {
                        Transition2 stateTransition = item.transition;
                        Lifecycle.State state = event.getTargetState();
                        StateEntry transitionState = stateTransition.entry;
                        // Both the transition's entry and the transition receive the new state
                        // before update(), so update reads the new value.
                        transitionState.hostState = state;
                        stateTransition.hostState = event.getTargetState();
                        stateTransition.update();
                    }
                    return;
                }
                return;
            }
            default: {
                SavedStateRestorer restorer = (SavedStateRestorer) this.target;
                // Other events leave the flag as it is.
                if (event == Lifecycle.Event.ON_START) {
                    restorer.allowRestore = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    restorer.allowRestore = false;
                }
                return;
            }
        }
    }
}
