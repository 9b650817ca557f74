package app.reminder.editor

/**
 * How the colour panel lets a colour be entered; the name is what its mode selector shows.
 */
enum class ColorMode {
    WHEEL,
    HEX,
    RGB,
}
