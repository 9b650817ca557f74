package app.di

import app.auth2.BasicAuth
import app.domain.repository.CardSource
import app.habit.repo.HabitRepository
import app.session.SessionProvider
import kotlin.reflect.KClass
import nfc.NfcLogServiceImpl

/**
 * Registers what a card tap resolves: the signed-in account, the stored cards (served by
 * [HabitRepository]) and the service that logs a tapped card.
 */
fun MutableMap<KClass<*>, (DiContainer) -> Any>.registerNfcServices() {
    this[SessionProvider::class] = { SessionProvider(BasicAuth()) }
    this[CardSource::class] = { it.get<HabitRepository>() }
    this[NfcLogServiceImpl::class] = { NfcLogServiceImpl() }
}
