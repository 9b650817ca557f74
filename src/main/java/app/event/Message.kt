package app.event

import app.text.StringResource

/**
 * A short message a view model asks its screen to show once.
 */
data class Message(val text: StringResource)
