/*
 * Builds one of five objects chosen by an integer type, taking their constructor arguments from a
 * DiContainer through the private resolve helper. resolve requires an open container and a
 * registered factory, returns a stored instance when one exists, and otherwise calls the factory
 * with the container and stores the result, so later calls reuse it.
 */
package app.di

import android.app.Application
import appcontext.ContextDependencies
import app.auth2.AuthRepository
import authdata.AuthDataSource
import app.board.screen.DashboardViewModel
import nfc.NfcService
import nfcdata.NfcDataSource
import notificationdata.NotificationStore
import notifications.NotificationPermissionHelper
import session.SessionStore

class ServiceFactory(private val syringe: DiContainer, val type: Int) : () -> Any {
    override fun invoke(): Any {
        // Types 0 to 3 map to the branches below; any other value, negatives included, builds an
        // AuthRepository.
        return when(type) {
            0 -> syringe.resolve<Application>().let { ContextDependencies.fromContext(it) }
            1 -> syringe.resolve<NfcDataSource>().let { NfcService(it) }
            2 -> syringe.resolve<NotificationStore>().let { NotificationPermissionHelper(it) }
            3 -> DashboardViewModel(syringe.resolve<NfcDataSource>(), syringe.resolve<NotificationStore>())
            else -> AuthRepository(syringe.resolve<AuthDataSource>(), syringe.resolve<SessionStore>())
        }
    }
}

// Looks up the factory registered for T and creates the instance once, caching it for later calls.
private inline fun <reified T : Any> DiContainer.resolve(): T {
    // Checked first, so a closed container throws even for classes already cached.
    if (closed) {
        throw IllegalStateException("Syringe is closed, trying to get ${T::class}")
    }
    val factory = factories[T::class]
        ?: throw IllegalStateException("${T::class} could not be found in DiContainer, make sure you injected it")
    // The cache is read only after the factory lookup, so a cached class without a factory still
    // throws.
    val existing = instances[T::class]
    if (existing != null) {
        return existing as T
    }
    // A factory of another function type, or one returning null, both end in the creation error.
    @Suppress("UNCHECKED_CAST")
    val created = (factory as? (DiContainer) -> Any?)?.invoke(this)
        ?: throw IllegalStateException("Error creating ${T::class} dependency")
    instances[T::class] = created
    return created as T
}
