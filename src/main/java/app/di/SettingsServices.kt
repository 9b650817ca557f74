package app.di

import app.preferences.PreferencesManager
import app.remoteconfig.RemoteFlags
import app.repository.DashboardRepository
import billing.Purchases
import kotlin.reflect.KClass

/**
 * Registers what the settings dashboard resolves: its preferences, data, remote flags and the
 * account's purchases.
 */
fun MutableMap<KClass<*>, (DiContainer) -> Any>.registerSettingsServices() {
    this[Purchases::class] = { Purchases() }
    this[PreferencesManager::class] = { PreferencesManager(it.get(), it.get(), it.get()) }
    this[DashboardRepository::class] = { DashboardRepository(it.get(), it.get(), it.get(), it.get()) }
    this[RemoteFlags::class] = { RemoteFlags(it.get(), it.get()) }
}

/** Whether the account has a paid subscription; the premium jobs are gated on it. */
fun DiContainer.isPremium(): Boolean = get<Purchases>().paid
