/*
 * Returns the NFC log service from the global Syringe container, building it from its registered
 * factory and caching it on first use. It repeats the closed, missing-factory and creation checks
 * of the resolve helper used in NfcLogCoroutine.
 */
package app.peldelix

import app.di.DiContainer
import app.di.Syringe
import nfc.NfcLogServiceImpl

object SharedServiceProvider : () -> Any {

    override fun invoke(): Any {
        // The container is read again on each call, so a container that has since been closed
        // throws even if an instance was cached earlier.
        val container = Syringe.container
        if (container.closed) {
            throw IllegalStateException("Syringe is closed, trying to get ${NfcLogServiceImpl::class}")
        }
        val factory: Any = container.factories[NfcLogServiceImpl::class]
            ?: throw IllegalStateException(
                "${NfcLogServiceImpl::class} could not be found in DiContainer, make sure you injected it"
            )
        val existing = container.instances[NfcLogServiceImpl::class]
        if (existing != null) {
            return existing as NfcLogServiceImpl
        }
        val created = (factory as? (DiContainer) -> Any?)?.invoke(container)
            ?: throw IllegalStateException("Error creating ${NfcLogServiceImpl::class} dependency")
        container.instances[NfcLogServiceImpl::class] = created
        return created
    }
}
