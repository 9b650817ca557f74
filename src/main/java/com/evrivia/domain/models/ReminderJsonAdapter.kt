/*
 * Reads and writes Reminder as JSON through Moshi, and every one of its four fields is optional.
 * fromJson decodes each known name with the delegate adapter for its type, skips unknown names,
 * and clears one mask bit for each field it reads. When all four fields were present, it calls the
 * primary constructor. Otherwise it looks up the synthetic defaults constructor once, caches it,
 * and passes the mask so the missing fields take Reminder's declared defaults. toJson always
 * writes all four fields.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class ReminderJsonAdapter(moshi: Moshi) : JsonAdapter<Reminder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "time", "enabled",
      "changedDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "time")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  @Volatile
  private var constructorRef: Constructor<Reminder>? = null

  override fun fromJson(reader: JsonReader): Reminder {
    var id: String? = null
    var time: Long = 0L
    var enabled: Boolean = false
    var changedDate: Long = 0L
    // Bits 0 to 3 stand for id, time, enabled and changedDate; a bit that stays set means that
    // parameter should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected rather than treated as absent, so it never falls back to the
          // default.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          changedDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changedDate",
              "changedDate", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 3 of -1 leaves 0xfffffff0, which is reached only when all four names
    // appeared; the cast of id then cannot fail, since bit 0 is cleared only after id gets a
    // non-null string.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Reminder(
        id = id as String,
        time = time,
        enabled = enabled,
        changedDate = changedDate
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Reminder::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Example: JSON with only id and time leaves mask 0xfffffffc, so the constructor uses false
      // for enabled and the current time for changedDate, ignoring the placeholder locals passed
      // here.
      localConstructor.newInstance(
          id,
          time,enabled,changedDate,
      mask0, null, )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Reminder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("changedDate")
    longAdapter.toJson(writer, value_.changedDate)
    writer.endObject()
  }

  /**
   * 30 matches the length of GeneratedJsonAdapter(Reminder).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Reminder").append(')') }
}
