package app.board2

/**
 * Only isError is reset; every other field is copied unchanged.
 */
suspend fun HabitViewModel.clearErrorState() {
    viewState.value = viewState.value.copy(
        isError = false
    )
}
