/*
 * Interface with no members of its own; SoundPlayerImpl implements it.
 */
package communication

interface SoundPlayer
