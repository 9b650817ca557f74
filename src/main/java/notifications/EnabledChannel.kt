/*
 * A notification state holding a channel id; determine returns it for a muted channel.
 */
package notifications

data class EnabledChannel constructor(
    val channelId: String
) : NotificationState
