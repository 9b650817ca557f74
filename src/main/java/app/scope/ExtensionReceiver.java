/*
 * Receiver value that pairs a Kotlin type with the callable descriptor it extends, printed as the
 * type followed by the descriptor in braces.
 */
package app.scope;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class ExtensionReceiver extends AbstractReceiverValue {
    public final CallableDescriptor descriptor;

    public ExtensionReceiver(DeclarationDescriptor declarationBase, KotlinType type) {
        super(type, null);
        // The base constructor runs before this check, so a null type reaches super before the
        // IllegalArgumentException is thrown.
        if (type == null) {
            String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
            throw new IllegalArgumentException(format);
        }
        // A descriptor that is not a CallableDescriptor fails here with ClassCastException.
        this.descriptor = (CallableDescriptor) declarationBase;
    }

    public String toString() {
        return getType() + ": Ext {" + this.descriptor + "}";
    }
}
