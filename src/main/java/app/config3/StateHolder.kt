package app.config3

import android.content.Context

/**
 * Holds the signed-in user's profile for the app's services.
 */
class StateHolder(private val context: Context)
