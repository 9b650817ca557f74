/*
 * Anything that exposes the Kotlin type of a receiver.
 */
package app.scope;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface ReceiverValue {
    KotlinType getType();
}
