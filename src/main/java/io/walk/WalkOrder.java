package io.walk;

/**
 * TOP_DOWN returns a directory before its contents, BOTTOM_UP after them.
 */
public enum WalkOrder {
    TOP_DOWN,
    BOTTOM_UP
}
