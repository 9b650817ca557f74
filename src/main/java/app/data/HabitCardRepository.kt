package app.data

import app.domain.repository.CardSource
import app.event.UiNfcCard
import app.habit.repo.HabitRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The linked cards as the app's own data store keeps them ([HabitRepository]). */
class HabitCardRepository(private val habits: HabitRepository) : CardRepository, CardSource by habits {
    override fun getCardById(cardId: String): UiNfcCard? = habits.getCardById(cardId)

    /** Every card whose board is stored: now, and again on each change of the stored data. */
    override val cards: Flow<List<UiNfcCard>>
        get() = habits.boardsChanges.onStart { emit(0L) }.map { habits.store.localDb.nfcCards.mapNotNull { habits.getCardById(it.id) } }
}
