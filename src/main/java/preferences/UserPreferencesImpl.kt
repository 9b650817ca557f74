/*
 * Implements UserPreferences, adding no members or constructor arguments of its own.
 */
package preferences

class UserPreferencesImpl : UserPreferences
