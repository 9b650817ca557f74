/*
 * Converts Board objects to and from JSON with Moshi, using one delegate adapter per value type,
 * some of them shared by several fields. fromJson reads names in any order, skips unknown ones,
 * rejects explicit nulls and records in a bit mask which of the thirteen fields appeared. toJson
 * writes every field in a fixed order. When every field was read, the primary constructor is
 * called directly. Otherwise a cached reflective constructor receives the mask, so that fields
 * absent from the JSON are left to the constructor's defaults.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader.Options
import java.lang.reflect.Constructor

public class BoardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Board>() {
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Board").append(')')
    }

  /**
   * The index of each name here is both the case number selectName yields in fromJson and the bit
   * cleared in mask0, so reordering or inserting names means renumbering both.
   */
  private val options: Options = Options.of("id", "userId", "name",
      "description", "color", "unit", "minLogQuantity", "archived", "order", "createdDate",
      "boardType", "reminders", "changedDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Also decodes order, just as longAdapter below serves both createdDate and changedDate.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "color")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "minLogQuantity")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "archived")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "createdDate")

  private val boardTypeAdapter: JsonAdapter<BoardType> = moshi.adapter(BoardType::class.java,
      emptySet(), "boardType")

  private val remindersAdapter: JsonAdapter<List<BoardReminder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoardReminder::class.java),
      emptySet(), "reminders")

  @Volatile
  private var constructorRef: Constructor<Board>? = null

  public override fun fromJson(reader: JsonReader): Board {
    // Starts with all 32 bits set, and reading option n clears bit n, so afterwards any set bit
    // among the low 13 marks a field missing from the input.
    var mask0 = -1
    var id: String? = null
    var userId: String? = null
    var name: String? = null
    var description: String? = null
    // These primitive placeholders only fill the slot for the reflective call; when the field is
    // absent its mask bit stays set and the constructor uses its own default instead of this
    // value.
    var color: Int? = 0
    var unit: String? = null
    var minLogQuantity: Float? = 0f
    var archived: Boolean? = false
    var order: Int? = 0
    var createdDate: Long? = 0L
    var boardType: BoardType? = null
    var reminders: List<BoardReminder>? = null
    var changedDate: Long? = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next name against options and returns its index, or -1 when the
      // name is not listed.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws through unexpectedNull instead of
          // falling back to a default; only an absent name leaves the default in effect.
          id = this.stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("id", "id", reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          userId = this.stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("userId", "userId", reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          description = this.stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("description", "description", reader)
          mask0 = mask0 and (0x8).inv()
        }
        4 -> {
          color = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("color", "color", reader)
          mask0 = mask0 and (0x10).inv()
        }
        5 -> {
          unit = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("unit", "unit", reader)
          mask0 = mask0 and (0x20).inv()
        }
        6 -> {
          minLogQuantity = this.floatAdapter.fromJson(reader) ?: throw
              unexpectedNull("minLogQuantity", "minLogQuantity", reader)
          mask0 = mask0 and (0x40).inv()
        }
        7 -> {
          archived = this.booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("archived", "archived", reader)
          mask0 = mask0 and (0x80).inv()
        }
        8 -> {
          order = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("order", "order", reader)
          mask0 = mask0 and (0x100).inv()
        }
        9 -> {
          createdDate = this.longAdapter.fromJson(reader) ?: throw
              unexpectedNull("createdDate", "createdDate", reader)
          mask0 = mask0 and (0x200).inv()
        }
        10 -> {
          boardType = this.boardTypeAdapter.fromJson(reader) ?: throw
              unexpectedNull("boardType", "boardType", reader)
          mask0 = mask0 and (0x400).inv()
        }
        11 -> {
          reminders = this.remindersAdapter.fromJson(reader) ?: throw
              unexpectedNull("reminders", "reminders", reader)
          mask0 = mask0 and (0x800).inv()
        }
        12 -> {
          changedDate = this.longAdapter.fromJson(reader) ?: throw
              unexpectedNull("changedDate", "changedDate", reader)
          mask0 = mask0 and (0x1000).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffe000 is -1 with the low 13 bits cleared, meaning every field was read. Example: JSON
    // lacking only reminders leaves bit 0x800 set, so mask0 is 0xffffe800 and the reflective
    // defaults constructor runs instead.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Board(
        id = id!!,
        userId = userId!!,
        name = name!!,
        description = description!!,
        color = color!!,
        unit = unit!!,
        minLogQuantity = minLogQuantity!!,
        archived = archived!!,
        order = order!!,
        createdDate = createdDate!!,
        boardType = boardType!!,
        reminders = reminders!!,
        changedDate = changedDate!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      return (this.constructorRef ?: Board::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, BoardType::class.java,
          List::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).newInstance(
          id, 
          userId, 
          name, 
          description, 
          color, 
          unit, 
          minLogQuantity, 
          archived, 
          order, 
          createdDate, 
          boardType, 
          reminders, 
          changedDate, 
          mask0, 
          null
      )
    }
  }

  /**
   * Writes all thirteen fields in the same order as options, each through the delegate used for
   * reading it, so fromJson can read the output back.
   */
  public override fun toJson(writer: JsonWriter, value_: Board?) {
    // A null Board is rejected rather than written as JSON null; callers that need null output
    // wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("userId")
    this.stringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    this.stringAdapter.toJson(writer, value_.description)
    writer.name("color")
    this.intAdapter.toJson(writer, value_.color)
    writer.name("unit")
    this.stringAdapter.toJson(writer, value_.unit)
    writer.name("minLogQuantity")
    this.floatAdapter.toJson(writer, value_.minLogQuantity)
    writer.name("archived")
    this.booleanAdapter.toJson(writer, value_.archived)
    writer.name("order")
    this.intAdapter.toJson(writer, value_.order)
    writer.name("createdDate")
    this.longAdapter.toJson(writer, value_.createdDate)
    writer.name("boardType")
    this.boardTypeAdapter.toJson(writer, value_.boardType)
    writer.name("reminders")
    this.remindersAdapter.toJson(writer, value_.reminders)
    writer.name("changedDate")
    this.longAdapter.toJson(writer, value_.changedDate)
    writer.endObject()
  }
}
