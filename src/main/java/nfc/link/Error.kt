/*
 * A connection state carrying an error text, also readable as message.
 */
package nfc.link

data class Error(val msg: String) : ConnectionState {
    val message: String get() = msg
}
