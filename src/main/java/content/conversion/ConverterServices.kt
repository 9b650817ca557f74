/*
 * Provides the extension list used by ContentNegotiator: one provider, and any construction
 * failure is rethrown as ServiceConfigurationError.
 */
package content.conversion

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensionProvider
import java.util.ServiceConfigurationError

internal val services: List<KotlinxSerializationJsonExtensionProvider> =
    try {
        kotlin.collections.listOf(KotlinxSerializationJsonExtensionProvider())
            .iterator()
    } catch (e: Throwable) {
        throw ServiceConfigurationError(e.message, e)
    }
        .asSequence()
        .toList()
