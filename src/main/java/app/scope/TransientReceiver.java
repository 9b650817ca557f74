/*
 * Receiver value that carries only a Kotlin type, with no descriptor, and prints that type after a
 * Transient marker.
 */
package app.scope;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientReceiver extends AbstractReceiverValue {
    public TransientReceiver(KotlinType type) {
        super(type, null);
    }

    public String toString() {
        return "{Transient} : " + getType();
    }
}
