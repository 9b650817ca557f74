/*
 * Converts between JSON and HTTP bodies through a list of extensions, with kotlinx JSON as the
 * fallback. Both directions ask the extensions in list order and take the first usable answer.
 * Reading decodes the remaining bytes as text with the serializer for the type info. Writing
 * encodes the value to text, and guesses a serializer from the runtime value when none is found
 * for the type info.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, io.ktor.utils.io.InternalAPI::class)

package content.conversion

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.JsonConvertException
import io.ktor.serialization.kotlinx.guessSerializer
import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class ContentNegotiator(
    val config: Json
) {
    /**
     * One extension per entry of services, all built from the same config.
     */
    val converters: List<KotlinxSerializationJsonExtensions> =
        services.map { KotlinxSerializationJsonExtensions(config) }

    internal suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, body: ByteReadChannel): Any? {
        // Each extension tries the shared channel in turn; the search ends at the first non-null
        // result, or once the body is closed and nothing is left to read.
        val fromExtension = converters.asFlow()
            .map { it.deserialize(charset, typeInfo, body) }
            .firstOrNull { it != null || body.isClosedForRead }

        // The fallback runs only when there are no extensions, or when every extension returned
        // null and the body is still open.
        if (converters.isNotEmpty() && (fromExtension != null || body.isClosedForRead)) {
            return fromExtension
        }

        val strategy = config.serializersModule.serializerForTypeInfo(typeInfo)
        val packet = body.readRemaining()
        return try {
            // Any decoding failure, including a missing serializer, is rethrown as
            // JsonConvertException carrying the cause's message.
            config.decodeFromString(strategy, packet.readText(charset))
        } catch (cause: Throwable) {
            throw JsonConvertException("Illegal input: ${cause.message}", cause)
        }
    }

    /**
     * Lets the first extension that handles [value] produce the content;
     * otherwise the value is encoded as JSON text.
     */
    internal suspend fun serialize(
        module: ContentType,
        charset: Charset,
        typeInfo: TypeInfo,
        value: Any
    ): Any? {
        // ContentConverter emits one content or null per extension; the first non-null one ends
        // collection and is returned.
        flow<OutgoingContent?> {
            converters.asFlow().collect(ContentConverter(this, module, charset, typeInfo, value))
        }
            .firstOrNull { it != null }
            ?.let { return it }

        // For example, a value whose type info has no registered serializer gets one guessed from
        // its runtime class.
        val strategy = try {
            config.serializersModule.serializerForTypeInfo(typeInfo)
        } catch (cause: SerializationException) {
            guessSerializer(value, config.serializersModule)
        }

        val text = config.encodeToString(strategy as KSerializer<Any>, value)
        // The encoded text becomes the body, with the charset added to the content type if needed.
        return TextContent(text, module.withCharsetIfNeeded(charset))
    }
}
