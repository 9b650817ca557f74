package boardscreen

import kotlinx.coroutines.CoroutineScope

// Replaces the seed color in the view model's preferences state
class SeedColorUpdater(
    private val viewModel: BoardViewModel,
    private val seedColor: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Assigning a new copy to the state value lets Compose readers of boardState recompose.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.boardState.value = viewModel.boardState.value.copy(
            seedColor = seedColor
        )
    }
}
