/*
 * Converts BoardReminder.Daily to and from a JSON object with six keys, using Moshi adapters
 * obtained once per instance for strings, booleans and longs. fromJson reads keys in any order and
 * skips unknown ones. It tracks in a bit mask whether type, the only defaulted parameter,
 * appeared. It then builds through the primary constructor, or through a reflected defaults
 * constructor cached in constructorRef when type is absent. toJson writes the same six keys in a
 * fixed order.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BoardReminder_DailyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoardReminder.Daily>() {
  /**
   * The index of each name here is what selectName returns and what the when branches in fromJson
   * match, so reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "_active",
      "_notificationTitle", "_notificationDescription", "_time", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "_active")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "_time")

  @Volatile
  private var constructorRef: Constructor<BoardReminder.Daily>? = null

  public override fun fromJson(reader: JsonReader): BoardReminder.Daily {
    var _id: String? = null
    var _active: Boolean? = null
    var _notificationTitle: String? = null
    var _notificationDescription: String? = null
    var _time: Long? = null
    var type: String? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, while an absent
        // key fails later with missingProperty; a repeated key just overwrites the earlier value.
        0 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
        1 -> _active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_active",
            "_active", reader)

        2 -> _notificationTitle = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("_notificationTitle", "_notificationTitle", reader)

        3 -> _notificationDescription = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("_notificationDescription", "_notificationDescription", reader)

        4 -> _time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_time", "_time",
            reader)

        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // Only type clears a bit, since it is the one defaulted parameter, and bit 5 matches its
          // zero-based position among the constructor parameters.
          mask0 = mask0 and (1 shl 5).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with type present, -1 and -33 gives -33, which equals (1 shl 5).inv(); without
    // type, mask0 stays -1 and the reflective path runs. The cast below holds because bit 5 clears
    // only after a non-null assignment.
    if (mask0 == (1 shl 5).inv()) {
      // Every defaulted parameter was read, so the primary constructor is enough
      return BoardReminder.Daily(
        _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
        _active = _active ?: throw Util.missingProperty("_active", "_active", reader),
        _notificationTitle = _notificationTitle ?: throw Util.missingProperty("_notificationTitle",
            "_notificationTitle", reader),
        _notificationDescription = _notificationDescription ?: throw
            Util.missingProperty("_notificationDescription", "_notificationDescription", reader),
        _time = _time ?: throw Util.missingProperty("_time", "_time", reader),
        type = type as String
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values
    val localConstructor: Constructor<BoardReminder.Daily> = this.constructorRef
        ?: BoardReminder.Daily::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // type may be null here, but bit 5 is still set, so the constructor substitutes its own
    // default; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      _id ?: throw Util.missingProperty("_id", "_id", reader),
      _active ?: throw Util.missingProperty("_active", "_active", reader),
      _notificationTitle ?: throw Util.missingProperty("_notificationTitle",
          "_notificationTitle", reader),
      _notificationDescription ?: throw Util.missingProperty("_notificationDescription",
          "_notificationDescription", reader),
      _time ?: throw Util.missingProperty("_time", "_time", reader),
      type,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BoardReminder.Daily?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("_active")
    booleanAdapter.toJson(writer, value_._active)
    writer.name("_notificationTitle")
    stringAdapter.toJson(writer, value_._notificationTitle)
    writer.name("_notificationDescription")
    stringAdapter.toJson(writer, value_._notificationDescription)
    writer.name("_time")
    longAdapter.toJson(writer, value_._time)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the exact length of the result: 21 + 19 + 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BoardReminder.Daily").append(')')
    }
}
