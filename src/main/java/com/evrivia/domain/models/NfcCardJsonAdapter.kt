/*
 * Turns JSON objects into NfcCard values with Moshi and writes them back. Reading walks the
 * object's names and matches each one against the options table by position. It then decodes the
 * value with the delegate adapter for that type. Five fields are required, and only createdDate
 * may be absent. A bit mask records whether createdDate was read; it decides between the plain
 * constructor and a synthetic constructor that is looked up by reflection and cached across calls.
 * Writing emits all six fields in a fixed order.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class NfcCardJsonAdapter(moshi: Moshi) : JsonAdapter<NfcCard>() {
  /**
   * The index of each name here is the number selectName returns, and the when branches in
   * fromJson rely on it; reordering this list without renumbering them would route values to the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "boardId",
      "logQuantity", "isEnabled", "createdDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java,
      emptySet(), "logQuantity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEnabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "createdDate")

  @Volatile
  private var constructorRef: Constructor<NfcCard>? = null

  override fun fromJson(reader: JsonReader): NfcCard {
    var id: String? = null
    var name: String? = null
    var boardId: String? = null
    var logQuantity: Float? = null
    var isEnabled: Boolean? = null
    // Stays 0 when absent; the placeholder is ignored then because the still-set mask bit tells
    // the synthetic constructor to use the declared default instead.
    var createdDate: Long = 0L
    // All 32 bits start set; each bit stands for one constructor parameter with a default, and
    // clearing a bit means that value was read from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, whereas a missing key fails
        // only after the loop with missingProperty; a repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> boardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardId",
            "boardId", reader)
        3 -> logQuantity = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logQuantity",
            "logQuantity", reader)
        4 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
            "isEnabled", reader)
        5 -> {
          createdDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdDate",
              "createdDate", reader)
          // Clear the bit of createdDate (parameter 5)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: -1 and 0xffffffdf clears only bit 5 (value 32), so equality holds exactly when
    // createdDate appeared in the JSON.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NfcCard(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        boardId = boardId ?: throw Util.missingProperty("boardId", "boardId", reader),
        logQuantity = logQuantity ?: throw Util.missingProperty("logQuantity", "logQuantity",
            reader),
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
        createdDate = createdDate
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          NfcCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing mask tells the synthetic constructor which defaults to apply, and the null
      // fills its marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          boardId ?: throw Util.missingProperty("boardId", "boardId", reader),
          logQuantity ?: throw Util.missingProperty("logQuantity", "logQuantity", reader),
          isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
          createdDate,
          mask0, 
          null
      )
    }
  }

  /**
   * Writes every property, even one that equals its default.
   */
  override fun toJson(writer: JsonWriter, value_: NfcCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("boardId")
    stringAdapter.toJson(writer, value_.boardId)
    writer.name("logQuantity")
    floatAdapter.toJson(writer, value_.logQuantity)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("createdDate")
    longAdapter.toJson(writer, value_.createdDate)
    writer.endObject()
  }

  /**
   * 29 is the exact length of the resulting text GeneratedJsonAdapter(NfcCard).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("NfcCard").append(')') }
}
