/*
 * A SoundPlayer that keeps an Android context and declares no members.
 */
package communication

import android.content.Context

class SoundPlayerImpl(
    private val context: Context,
) : SoundPlayer
