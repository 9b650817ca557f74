package app.reminder.editor

/**
 * The units offered in the board creator's unit menu. [label] is the symbol shown after an
 * amount, and it is what the board stores as its unit.
 */
enum class ReminderUnit(val label: String) {
    PERCENT("%"),
    DOLLARS("$"),
    EUROS("€"),
    HOURS("h"),
    MINUTES("min"),
    SECONDS("sec"),
    METERS("m"),
    KILOMETERS("km"),
    INCHES("\""),
    FEET("'"),
    YARDS("yd"),
    MILES("mi"),
    MILLILITERS("ml"),
    LITERS("l"),
    OUNCES("oz"),
}
