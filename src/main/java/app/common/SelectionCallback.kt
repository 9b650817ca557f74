package app.common

/** Hands the selected item to [onSelect]. */
class SelectionCallback(private val onSelect: (Any?) -> Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        onSelect(item)
    }
}
