/*
 * Declares the user preferences type, which has no members of its own.
 */
package preferences

interface UserPreferences
