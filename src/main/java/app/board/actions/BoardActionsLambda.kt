package app.board.actions

/** A click on [item]'s action: hands [item] to [onAction]. */
@Suppress("UNCHECKED_CAST")
class BoardActionsLambda(private val kind: Int, private val onAction: Function1<*, *>, private val item: Any?) : () -> Unit {
    override fun invoke() {
        (onAction as (Any?) -> Any?).invoke(item)
    }
}
