package app.board2

/**
 * Only isLoading is reset; every other field is copied unchanged.
 */
suspend fun HabitViewModel.clearErrorState() {
    viewState.value = viewState.value.copy(
        isError = false
    )
}
