/*
 * Lets settings code name AppPreferences from the settings package.
 */
package settings

typealias AppSettings = app.preferences.AppPreferences
