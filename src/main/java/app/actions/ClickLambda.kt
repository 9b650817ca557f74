package app.actions

/**
 * Click callbacks that need nothing from their caller; [kind] picks the action.
 */
class ClickLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The invisible spacer button of the onboarding header: clicking it does nothing.
            3 -> Unit
            else -> throw IllegalArgumentException("unknown click kind $kind")
        }
    }
}
