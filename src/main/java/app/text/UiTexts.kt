package app.text

typealias UiText = uitext.UiText

typealias PlainText = uitext.PlainText

typealias CombinedText = uitext.CombinedText

/** A string resource with its format arguments. */
fun ResourceText(id: Int, args: Array<Any>): uitext.StringResource = uitext.StringResource(id, args.toList())
