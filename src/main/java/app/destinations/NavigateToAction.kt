/*
 * Pairs a target Destination with a finishCurrentScreen flag, and toString shows both.
 */
package app.destinations

data class NavigateToAction(
    val route: Destination,
    val finishCurrentScreen: Boolean
) : BoardSource() {
    override fun toString(): String = "NavigateTo(route=$route, finishCurrentScreen=$finishCurrentScreen)"
}
