/*
 * A link action carrying only the id of its target card.
 */
package nfc.link

data class LinkAnyway(val cardId: String) : LinkAction
