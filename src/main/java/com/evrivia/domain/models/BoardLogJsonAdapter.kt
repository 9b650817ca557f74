/*
 * Converts BoardLog objects to and from JSON with Moshi, using the same scheme as the Board
 * adapter: names matched by index, a bit mask of the fields seen, and a direct or reflective
 * constructor call. Here comment is the one nullable field, so an explicit null for it is
 * accepted. Absent fields fall back to BoardLog's defaults: a fresh random UUID string for id, an
 * empty boardId, zero quantity and the current time for both timestamps.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

public class BoardLogJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BoardLog>() {
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("BoardLog").append(')')
    }

    /**
     * Positions 0 to 5 here match the when cases and the mask bits 0x1 to 0x20 in fromJson.
     */
    private val options: Options = Options.of("id", "boardId", "quantity",
            "timestamp", "comment", "changedDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "quantity")

    /**
     * Serves both timestamp and changedDate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "timestamp")

    /**
     * Declared as String?, so reading comment needs no non-null check.
     */
    private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    @Volatile
    private var constructorRef: Constructor<BoardLog>? = null

    public override fun fromJson(reader: JsonReader): BoardLog {
        // All bits are set at the start, and reading option n clears bit n, so afterwards a set
        // bit among the low six marks a field missing from the input.
        var mask0 = -1
        var id: String? = null
        var boardId: String? = null
        var quantity: Float? = 0f
        var timestamp: Long? = 0L
        var comment: String? = null
        var changedDate: Long? = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (0x1).inv()
                }
                1 -> {
                    boardId = this.stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("boardId", "boardId", reader)
                    mask0 = mask0 and (0x2).inv()
                }
                2 -> {
                    quantity = this.floatAdapter.fromJson(reader) ?: throw
                            unexpectedNull("quantity", "quantity", reader)
                    mask0 = mask0 and (0x4).inv()
                }
                3 -> {
                    timestamp = this.longAdapter.fromJson(reader) ?: throw
                            unexpectedNull("timestamp", "timestamp", reader)
                    mask0 = mask0 and (0x8).inv()
                }
                4 -> {
                    // There is no null check here: an explicit null is stored and still clears bit
                    // 0x10, so the constructor receives null rather than its default.
                    comment = this.commentAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }
                5 -> {
                    changedDate = this.longAdapter.fromJson(reader) ?: throw
                            unexpectedNull("changedDate", "changedDate", reader)
                    mask0 = mask0 and (0x20).inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six bits were cleared. Example: input without timestamp leaves
        // mask0 at 0xffffffc8, so the reflective constructor runs and timestamp takes
        // System.currentTimeMillis() from the defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BoardLog(
                id = id!!,
                boardId = boardId!!,
                quantity = quantity!!,
                timestamp = timestamp!!,
                comment = comment,
                changedDate = changedDate!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            return (this.constructorRef ?: BoardLog::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Float::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Cached for later partial objects; the trailing Int and marker parameters
                        // follow Kotlin's defaults-constructor shape and receive mask0 and null.
                        this.constructorRef = it
                    }).newInstance(
                    id, 
                    boardId, 
                    quantity, 
                    timestamp, 
                    comment, 
                    changedDate, 
                    mask0, 
                    null
            )
        }
    }

    /**
     * Writes every field, comment included, in the same order as options; a null BoardLog throws
     * instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: BoardLog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("boardId")
        this.stringAdapter.toJson(writer, value_.boardId)
        writer.name("quantity")
        this.floatAdapter.toJson(writer, value_.quantity)
        writer.name("timestamp")
        this.longAdapter.toJson(writer, value_.timestamp)
        writer.name("comment")
        this.commentAdapter.toJson(writer, value_.comment)
        writer.name("changedDate")
        this.longAdapter.toJson(writer, value_.changedDate)
        writer.endObject()
    }
}
