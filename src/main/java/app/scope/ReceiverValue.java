package app.scope;

import ad.w_2;

/**
 * Anything that can report the type of a receiver value.
 */
public interface ReceiverValue {
    w_2 getType();
}
