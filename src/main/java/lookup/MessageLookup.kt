/*
 * A contract for finding a message by key and value, or null.
 */
package lookup

interface MessageLookup {
    fun lookupMessage(key: String, value: String): String?
}
