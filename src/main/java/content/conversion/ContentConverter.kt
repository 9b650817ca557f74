/*
 * Turns each received JSON extension into one outgoing content, or null, and forwards it to the
 * delegate collector. ContentNegotiator collects its extension list through this class and stops
 * at the first non-null content. Only the UTF-8 case with a type of Flow produces content. That
 * content wraps the extension's serialize call, so serialization runs when the body is written,
 * not when emit is called.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package content.conversion

import io.ktor.http.ContentType
import io.ktor.http.content.ChannelWriterContent
import io.ktor.http.content.OutgoingContent
import io.ktor.http.withCharsetIfNeeded
import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import io.ktor.serialization.kotlinx.json.argumentTypeInfo
import io.ktor.serialization.kotlinx.serializerForTypeInfo
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentConverter(
    val delegate: FlowCollector<OutgoingContent?>,
    val serializerModule: ContentType,
    val charset: Charset,
    val typeInfo: TypeInfo,
    val value: Any
) : FlowCollector<KotlinxSerializationJsonExtensions> {

    override suspend fun emit(input: KotlinxSerializationJsonExtensions) {
        // Only UTF-8 flows are streamed by the extension; anything else is left to the caller
        val converted = if (
            charset == Charsets.UTF_8 && typeInfo.type == Flow::class
        ) {
            // The extension's result is cast to ChannelWriterContent and written into the new
            // body's channel, and the content type gets the charset added if needed.
            ChannelWriterContent(
                { (input.serialize(serializerModule, charset, typeInfo, value) as ChannelWriterContent).writeTo(this) },
                serializerModule.withCharsetIfNeeded(charset)
            )
        } else null
        // Null is forwarded too; the caller's firstOrNull filter skips it and keeps collecting.
        delegate.emit(converted)
    }
}
