package app.defaults

/**
 * A user with an account profile.
 */
sealed class CollectReminderEffect(id: String) : ToneSpec(id)
