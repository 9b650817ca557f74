package measurement

/** Supplies the current value of one measurement flag. */
fun interface FlagSupplier {
    fun valueFor(): Any?
}
