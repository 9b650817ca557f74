/*
 * Converts BoardStat to and from a JSON object keyed type, boardIds and changedDate, passing each
 * value to a Moshi adapter resolved in the constructor. fromJson records in a bit mask which of
 * the three defaulted properties arrived. If all three arrived it uses the primary constructor;
 * otherwise it uses a cached reflected defaults constructor. toJson always writes all three keys.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BoardStatJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoardStat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "boardIds", "changedDate")

  private val typeAdapter: JsonAdapter<BoardStatType> = moshi.adapter(BoardStatType::class.java,
      emptySet(), "type")

  /**
   * Types.newParameterizedType keeps the String element type, so set elements are read and written
   * as strings.
   */
  private val boardIdsAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(
      Set::class.java, String::class.java), emptySet(), "boardIds")

  private val changedDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "changedDate")

  @Volatile
  private var constructorRef: Constructor<BoardStat>? = null

  public override fun fromJson(reader: JsonReader): BoardStat {
    // 0L is only a placeholder of the right type: if changedDate is absent, its bit stays set and
    // the defaults constructor uses the current time instead.
    var changedDate: Long? = 0L
    reader.beginObject()
    var type: BoardStatType? = null
    var boardIds: Set<String>? = null
    // Each cleared bit marks a defaulted parameter that was read from the JSON
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected even though type has a default; only an absent key falls
          // back to it.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }

        1 -> {
          boardIds = boardIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardIds",
              "boardIds", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }

        2 -> {
          changedDate = changedDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("changedDate", "changedDate", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0b111.inv() is -8, reached only when bits 0 to 2 were all cleared, so the casts below never
    // see null. Example: JSON holding only type gives mask0 -2, so boardIds becomes an empty set
    // and changedDate the current time.
    if (mask0 == 0b111.inv()) {
      // Every defaulted parameter was read, so the primary constructor is enough
      return BoardStat(
        type as BoardStatType,
        boardIds as Set<String>,
        changedDate as Long
      )
    }
    // Otherwise the synthetic defaults constructor fills in the missing values
    val localConstructor: Constructor<BoardStat> = this.constructorRef
        ?: BoardStat::class.java.getDeclaredConstructor(BoardStatType::class.java,
            Set::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the declared parameter order, then the mask and the null marker; a null
    // type or boardIds is replaced by its default because its bit is still set.
    return localConstructor.newInstance(type, boardIds, changedDate, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: BoardStat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("boardIds")
    boardIdsAdapter.toJson(writer, value_.boardIds)
    writer.name("changedDate")
    changedDateAdapter.toJson(writer, value_.changedDate)
    writer.endObject()
  }

  /**
   * The capacity of 31 equals 21 + 9 + 1, the exact length of the result.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BoardStat").append(')')
    }
}
