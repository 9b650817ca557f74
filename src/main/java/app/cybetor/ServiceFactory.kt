/*
 * Picks one of many small, unrelated operations by the integer fixed at construction and runs it
 * when the object is called with a single argument. invoke casts that argument to the type the
 * chosen branch expects and returns a value, null or Unit. Branches 0 and 1 resolve dependencies
 * from a DiContainer the same way: check the container is open, require a binding, then reuse a
 * cached instance or create one and cache it. Other branches build serializers, descriptors and
 * position values from list arguments, measure how far the text cursor moves, set semantics
 * properties, or list apps that can process text. The only state that outlives a call is what the
 * container caches.
 */
package app.cybetor

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.autofill.SemanticsNode
import app.autofill.SemanticsOwner
import app.autofill.SemanticsProperties
import app.board.BoardLogReader
import app.context.AppContextHolder
import app.core.OffsetAlignment
import app.core.TextBoundaries
import app.descriptor.ArrayDescriptor
import app.di.DiContainer
import app.dispatch.DispatcherHolder
import app.dispatch.RangeSerializer
import app.factory.ElementDescriptorProvider
import app.flow.TextFieldValue
import app.gesture.FloatIntOffset
import app.json.DeferredDescriptor
import app.json.JsonElementValue
import app.json.JsonStringWriter
import app.layout.Orientation
import app.measure.MeasureScope
import app.range.ListPosition
import app.range.PositionToken
import app.reminders.ReminderAlarmScheduler
import app.result.ResultWrapper
import app.serial.ContextualClassSerializer
import app.serial.ListElementFunction
import app.serial.SerialDescriptorBuilder
import app.serial.SerializerLookup
import app.serial.SerializerUtil
import app.serial.makeNullable
import app.text.AnnotatedText
import app.text.AnnotatedTextUtil
import app.text.InlineTextSpan
import app.text.LinkAnnotationHolder
import app.text.LinkStyle
import app.text.TextLayoutCache
import app.text.TextRangeOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/**
 * factoryId chooses the branch in invoke; ids 0 through 27 have their own branches and any other
 * value, negative ones included, falls to the Context branch at the end.
 */
public class ServiceFactory(
    private val factoryId: Int
) : (Any?) -> Any? {

    // Always selects factory 7; both arguments are ignored.
    constructor(factoryId: Int, token: PositionToken?) : this(7)

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(args: Any?): Any? {
        when (factoryId) {
            0 -> {
                val container = args as DiContainer
                // The closed check comes before the lookup, so a closed container fails even when
                // Context is already cached.
                if (container.closed) throw IllegalStateException("Syringe is closed, trying to get ${Context::class}")
                // A binding must exist even if an instance is cached; without one the call throws
                // and the cache is never read.
                val binding = container.bindings[Context::class]
                    ?: throw IllegalStateException("${Context::class} could not be found in DiContainer, make sure you injected it")
                val cache = container.instances
                // A cached instance is returned as is. Otherwise the binding is invoked with the
                // container and the result is stored, so later lookups of the same class reuse
                // that one instance. It throws if the binding is not a one-argument function or
                // returns null.
                val dep = cache[Context::class] ?: ((binding as? (DiContainer) -> Any?)?.invoke(container)
                    ?: throw IllegalStateException("Error creating ${Context::class} dependency")).also { cache[Context::class] = it }
                val ctx = dep as Context
                return AppContextHolder(ctx)
            }
            1 -> {
                val container = args as DiContainer
                if (container.closed) throw IllegalStateException("Syringe is closed, trying to get ${Context::class}")
                val binding = container.bindings[Context::class]
                    ?: throw IllegalStateException("${Context::class} could not be found in DiContainer, make sure you injected it")
                val cache = container.instances
                // This is the same lookup as branch 0, so both branches share the one cached
                // Context.
                val dep = cache[Context::class] ?: ((binding as? (DiContainer) -> Any?)?.invoke(container)
                    ?: throw IllegalStateException("Error creating ${Context::class} dependency")).also { cache[Context::class] = it }
                val ctx = dep as Context
                // Each call creates a new scope. SupervisorJob keeps a failing child from
                // cancelling its siblings or the scope.
                val boardReminderScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
                val systemServices = AppSystemServices(ctx, 21)
                // The debug flag is read once here and fixed for the provider's lifetime.
                val isDebug = container.isDebugMode()
                val debugFlagProvider = DebugFlagProvider(isDebug)
                // Dependencies are resolved in order: Context, then BoardLogReader, then
                // AppContextHolder. The closed check is repeated before each lookup, and the first
                // failure aborts the whole construction.
                if (container.closed) throw IllegalStateException("Syringe is closed, trying to get ${BoardLogReader::class}")
                val binding_1 = container.bindings[BoardLogReader::class]
                    ?: throw IllegalStateException("${BoardLogReader::class} could not be found in DiContainer, make sure you injected it")
                val dep_1 = cache[BoardLogReader::class] ?: ((binding_1 as? (DiContainer) -> Any?)?.invoke(container)
                    ?: throw IllegalStateException("Error creating ${BoardLogReader::class} dependency")).also { cache[BoardLogReader::class] = it }
                val boardRepository = dep_1 as BoardLogReader
                if (container.closed) throw IllegalStateException("Syringe is closed, trying to get ${AppContextHolder::class}")
                val binding_2 = container.bindings[AppContextHolder::class]
                    ?: throw IllegalStateException("${AppContextHolder::class} could not be found in DiContainer, make sure you injected it")
                val dep_2 = cache[AppContextHolder::class] ?: ((binding_2 as? (DiContainer) -> Any?)?.invoke(container)
                    ?: throw IllegalStateException("Error creating ${AppContextHolder::class} dependency")).also { cache[AppContextHolder::class] = it }
                val deviceInfo = dep_2 as AppContextHolder
                return ReminderAlarmScheduler(boardReminderScope, boardRepository, systemServices, deviceInfo, debugFlagProvider)
            }
            2 -> {
                // The cast only checks the argument type; the branch returns Unit.
                val mScope = args as MeasureScope
                return Unit
            }
            3 -> {
                val v = args as Int
                // HexFormat.Default uses lowercase, so the digits come from the lowercase table
                // unless the format says otherwise.
                val format = HexFormat.Default
                val hexChars = if (format.upperCase) "0123456789ABCDEF" else "0123456789abcdef"
                // Each of the eight nibbles is masked to 0..15, so the output is always eight
                // characters, including for negative values. For example, 255 gives "000000ff" and
                // -1 gives "ffffffff".
                val chars = CharArray(8)
                chars[0] = hexChars[(v shr 28) and 0xF]
                chars[1] = hexChars[(v shr 24) and 0xF]
                chars[2] = hexChars[(v shr 20) and 0xF]
                chars[3] = hexChars[(v shr 16) and 0xF]
                chars[4] = hexChars[(v shr 12) and 0xF]
                chars[5] = hexChars[(v shr 8) and 0xF]
                chars[6] = hexChars[(v shr 4) and 0xF]
                chars[7] = hexChars[v and 0xF]
                return chars.concatToString()
            }
            4 -> {
                val v = args as Int
                return v
            }
            5 -> {
                // A non-Int argument throws here; an Int always yields null.
                args as Int
                return null
            }
            6 -> {
                val args = args as List<*>
                val baseValue = ListPosition.instance
                // The list must hold two Numbers, start then end. toInt truncates, so 2.9 becomes
                // 2.
                val start = (args[0] as Number).toInt()
                val end = (args[1] as Number).toInt()
                return ListPosition(start, end)
            }
            7 -> {
                val scope = args as ResultWrapper
                return Unit
            }
            8 -> {
                val kClass = args as KClass<*>
                // A serializer registered for the class wins. Otherwise a contextual class gets a
                // ContextualClassSerializer, and anything else returns null.
                return SerializerLookup.serializerOrNull(kClass)
                    ?: (if (SerializerUtil.isContextual(kClass)) {
                        ContextualClassSerializer(kClass)
                    } else {
                        null
                    })
            }
            9 -> {
                val kClass = args as KClass<*>
                val serializer: KSerializer<*>? = SerializerLookup.serializerOrNull(kClass)
                    ?: (if (SerializerUtil.isContextual(kClass)) {
                        ContextualClassSerializer(kClass)
                    } else {
                        null
                    })
                // This uses the same lookup as branch 8, then wraps the result as nullable. A
                // missing serializer stays null.
                return serializer?.makeNullable()
            }
            10 -> {
                val args = args as List<*>
                val baseValue = RangeSerializer.instance
                val start = (args[0] as Number).toInt()
                val end = (args[1] as Number).toInt()
                return RangeSerializer(start, end)
            }
            11 -> {
                args as Int
                // The Int is only type-checked; every call returns the same shared instance.
                return DispatcherHolder.instance
            }
            12 -> {
                val args = args as List<*>
                val baseValue = ArrayDescriptor.instance
                // The list must hold exactly two IntArrays in this order; any other element type
                // throws on the cast.
                val widths = args[0] as IntArray
                val offsets = args[1] as IntArray
                return ArrayDescriptor(widths, offsets)
            }
            13 -> {
                val args = args as List<*>
                val baseValue = FloatIntOffset.instance
                // Element 0 must be an Int and element 1 a Float; a Double fails the cast.
                // ListElementFunction receives the whole list together with 2.
                return FloatIntOffset((args[0] as Int), (args[1] as Float), ListElementFunction(2, args))
            }
            14 -> {
                val a = args as SerialDescriptorBuilder
                // Five named elements are added in this fixed order. Each wraps an
                // ElementDescriptorProvider, ids 20 through 24, inside a DeferredDescriptor.
                SerialDescriptorBuilder.element(a, "JsonPrimitive", DeferredDescriptor(ElementDescriptorProvider(20)))
                SerialDescriptorBuilder.element(a, "JsonNull", DeferredDescriptor(ElementDescriptorProvider(21)))
                SerialDescriptorBuilder.element(a, "JsonLiteral", DeferredDescriptor(ElementDescriptorProvider(22)))
                SerialDescriptorBuilder.element(a, "JsonObject", DeferredDescriptor(ElementDescriptorProvider(23)))
                SerialDescriptorBuilder.element(a, "JsonArray", DeferredDescriptor(ElementDescriptorProvider(24)))
                return Unit
            }
            15 -> {
                val e = args as Map.Entry<*, *>
                // The key must be a String and the value a JsonElementValue. The key is written
                // through appendJsonString, and the value is appended using its toString, giving
                // key:value with no spaces.
                val k: String = e.key as String
                val v: JsonElementValue = e.value as JsonElementValue
                val string = StringBuilder()
                JsonStringWriter.appendJsonString(k, string)
                return string.append(':').append(v).toString()
            }
            16 -> {
                val a = args as SemanticsOwner
                (a as SemanticsNode).set(SemanticsProperties.key, Unit)
                return Unit
            }
            17 -> {
                val a = args as InlineTextSpan
                return Unit
            }
            18 -> {
                val impl = args as TextLayoutCache
                return Unit
            }
            19 -> {
                val a = args as TextFieldValue
                val text = a.annotated.text
                // The cursor position is the low 32 bits of the packed selection.
                val end = (a.selection and 0xffffffffL).toInt()
                // At position 0 there is nothing before the cursor, so the result is null.
                // Otherwise the iterator's boundary before end - 1 is used. If no iterator exists
                // or the boundary is negative, the position falls back to one code point back, so
                // a surrogate pair counts as one step.
                val boundary = if (end > 0) {
                    val breaks = TextBoundaries.breakIterator()
                    if (breaks != null) {
                        val prev = breaks.precedingBoundary(text, end - 1)
                        if (prev >= 0) prev else (if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1)
                    } else {
                        if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    }
                } else {
                    -1
                }
                // The first field is the distance moved backward. For example, cursor 5 with
                // boundary 4 gives (1, 0); a surrogate pair at 3..4 gives boundary 3 and (2, 0).
                return if (boundary == -1) null else TextRangeOffset(
                    (a.selection and 0xffffffffL).toInt() - boundary,
                    0,
                )
            }
            20 -> {
                val a = args as TextFieldValue
                val text = a.annotated.text
                // nextBreak returns -1 when there is no later break, which yields null. For
                // example, cursor 3 with next break 7 gives (0, 4), counting forward in the second
                // field.
                val next = TextBoundaries.nextBreak((a.selection and 0xffffffffL).toInt(), text)
                return if (next == -1) null else TextRangeOffset(
                    0,
                    next - (a.selection and 0xffffffffL).toInt(),
                )
            }
            21 -> {
                val a = args as TextFieldValue
                val start = a.startValue()
                // A null start means no move and yields null. Otherwise the backward distance is
                // cursor minus start.
                return if (start == null) null else TextRangeOffset(
                    (a.selection and 0xffffffffL).toInt() - start.toInt(),
                    0,
                )
            }
            22 -> {
                val a = args as TextFieldValue
                val end = a.endValue()
                // A forward distance in the second field, computed as end minus cursor; a null end
                // yields null.
                return if (end == null) null else TextRangeOffset(
                    0,
                    end.toInt() - (a.selection and 0xffffffffL).toInt(),
                )
            }
            23 -> {
                val a = args as TextFieldValue
                val start = a.cursorStart()
                // The same backward pattern as branch 21, using cursorStart.
                return if (start == null) null else TextRangeOffset(
                    (a.selection and 0xffffffffL).toInt() - start.toInt(),
                    0,
                )
            }
            24 -> {
                val a = args as TextFieldValue
                val end = a.cursorEnd()
                // The same forward pattern as branch 22, using cursorEnd.
                return if (end == null) null else TextRangeOffset(
                    0,
                    end.toInt() - (a.selection and 0xffffffffL).toInt(),
                )
            }
            25 -> {
                val args = args as List<*>
                val baseValue = OffsetAlignment.instance
                // The list is read out of order: element 1 is a Boolean choosing Vertical for true
                // and Horizontal for false, and element 0 is the Float.
                return OffsetAlignment(
                    (args[1] as Boolean).let { if (it) Orientation.Vertical else Orientation.Horizontal },
                    (args[0] as Float),
                )
            }
            26 -> {
                val value = args as AnnotatedText
                val existing = (value.annotation as? LinkAnnotationHolder)?.linkSpan()
                // With no link span, or one whose style, url, action and tag are all null, the
                // text is merged alone.
                return if (existing == null ||
                    (existing.style == null && existing.url == null && existing.action == null && existing.tag == null)
                ) {
                    AnnotatedTextUtil.merge(value)
                } else {
                    val existingStyle = (value.annotation as LinkAnnotationHolder).linkSpan()?.style
                    // Otherwise a new span is built over the same start and end, with the existing
                    // style or a default LinkStyle, and merged with the text.
                    val linkStyle = existingStyle ?: LinkStyle()
                    val linkSpan = AnnotatedText(
                        linkStyle,
                        value.start,
                        value.end,
                    )
                    AnnotatedTextUtil.merge(value, linkSpan)
                }
            }
            27 -> {
                val a = args as SemanticsOwner
                (a as SemanticsNode).set(SemanticsProperties.value, Unit)
                return Unit
            }
            else -> {
                val context = args as Context
                // Asks the package manager for every activity that accepts ACTION_PROCESS_TEXT on
                // plain text, with no query flags.
                val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                val apps = context.getPackageManager().queryIntentActivities(intent, 0)
                return apps.filter { app ->
                    val activityInfo = app.activityInfo
                    // Activities from this app's own package are always kept. Others must be
                    // exported and, if they declare a permission, this app must hold it. The
                    // filtered list of resolve results is returned.
                    if (context.getPackageName() != activityInfo.packageName) {
                        activityInfo.exported && activityInfo.permission?.let { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED } ?: true
                    } else {
                        true
                    }
                }
            }
        }
    }
}
