package app.di

import app.auth2.BasicAuth
import app.data.CardRepository
import app.data.HabitCardRepository
import app.domain.repository.CardSource
import app.habit.repo.HabitRepository
import app.session.SessionProvider
import kotlin.reflect.KClass
import nfc.NfcLogServiceImpl

/**
 * Registers what a card tap resolves: the signed-in account, the stored cards (served by
 * [HabitRepository]) and the service that logs a tapped card; the card screens read the cards
 * through [CardRepository].
 */
fun MutableMap<KClass<*>, (DiContainer) -> Any>.registerNfcServices() {
    this[SessionProvider::class] = { SessionProvider(BasicAuth()) }
    this[CardSource::class] = { it.get<HabitRepository>() }
    this[CardRepository::class] = { HabitCardRepository(it.get()) }
    this[NfcLogServiceImpl::class] = { NfcLogServiceImpl() }
}
