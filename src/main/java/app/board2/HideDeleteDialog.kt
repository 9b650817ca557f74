/*
 * Sets showDeleteDialog to false and copies every other viewState field.
 */
package app.board2

suspend fun HabitViewModel.hideDeleteDialog() {
    viewState.value = viewState.value.copy(
        showDeleteDialog = false
    )
}
