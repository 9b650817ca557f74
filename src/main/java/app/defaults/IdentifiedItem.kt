/*
 * Titled item that passes its id to the CollectReminderEffect constructor.
 */
package app.defaults

class IdentifiedItem(
    id: String,
    itemType: String,
    val title: String
) : CollectReminderEffect(id)
