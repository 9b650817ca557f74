/*
 * Three ways a call can be made: blocking, future or async.
 */
package app.rpc;

public enum CallKind {
    BLOCKING,
    FUTURE,
    ASYNC
}
