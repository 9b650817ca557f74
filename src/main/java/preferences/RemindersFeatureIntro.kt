package preferences

import app.preferences.AppPreferences

/**
 * Whether the reminders feature was already introduced to the user, kept in [preferences].
 */
class RemindersFeatureIntro(val preferences: AppPreferences)
