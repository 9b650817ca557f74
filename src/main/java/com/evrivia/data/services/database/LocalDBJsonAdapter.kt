/*
 * Converts LocalDB to and from a JSON object with six keys, each handled by a delegate adapter
 * obtained from Moshi. Reading walks the object once and records in a bit mask which keys
 * appeared. If all six were present it calls the primary constructor; otherwise it calls a
 * reflective defaults constructor, looked up once and then cached, that fills the rest. Writing
 * always emits all six keys in a fixed order.
 */
package com.evrivia.data.services.database

import com.evrivia.domain.models.Board
import com.evrivia.domain.models.BoardLog
import com.evrivia.domain.models.BoardStat
import com.evrivia.domain.models.GeneralReminders
import com.evrivia.domain.models.NfcCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes the whole local database. Every field of [LocalDB] has a default, so an absent
 * key takes it; an explicit JSON null is rejected.
 */
public class LocalDBJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalDB>() {
  /**
   * The key order here fixes the index that selectName returns, and the when branches and mask
   * bits in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "boards", "boardLogs",
      "quabeVik", "nfcCards", "reminders")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  private val boardsAdapter: JsonAdapter<List<Board>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Board::class.java), emptySet(), "boards")

  private val boardLogsAdapter: JsonAdapter<List<BoardLog>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, BoardLog::class.java), emptySet(), "boardLogs")

  private val quabeVikAdapter: JsonAdapter<List<BoardStat>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, BoardStat::class.java), emptySet(), "quabeVik")

  private val nfcCardsAdapter: JsonAdapter<List<NfcCard>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, NfcCard::class.java), emptySet(), "nfcCards")

  private val remindersAdapter: JsonAdapter<GeneralReminders> =
      moshi.adapter(GeneralReminders::class.java, emptySet(), "reminders")

  /**
   * Volatile so that a constructor found on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocalDB>? = null

  public override fun fromJson(reader: JsonReader): LocalDB {
    var version: Int = 0
    var boards: List<Board>? = null
    var boardLogs: List<BoardLog>? = null
    var quabeVik: List<BoardStat>? = null
    var nfcCards: List<NfcCard>? = null
    var reminders: GeneralReminders? = null
    // Bit n still set means field n was absent and takes its default
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option's index, or -1 for a name not in options.
      when (reader.selectName(options)) {
        0 -> {
          version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          // Clearing bit 0 marks version as supplied. For example, after reading only version and
          // boards the mask is ...11111100, which is -4.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          boards = boardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boards", "boards",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          boardLogs = boardLogsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boardLogs",
              "boardLogs", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          quabeVik = quabeVikAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quabeVik",
              "quabeVik", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          nfcCards = nfcCardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nfcCards",
              "nfcCards", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          reminders = remindersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminders",
              "reminders", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the unknown key and its value lets unknown keys pass without failing the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0b111111.inv() is the mask with the low six bits cleared (-64), reached only when every key
    // was seen. A repeated key just clears its bit again and keeps the last value read.
    if (mask0 == 0b111111.inv()) {
      // Every field was read, so the primary constructor is enough
      return LocalDB(version, boards!!, boardLogs!!, quabeVik!!, nfcCards!!, reminders!!)
    }
    // Otherwise the synthetic defaults constructor fills in the missing values
    val localConstructor: Constructor<LocalDB> = this.constructorRef
        ?: LocalDB::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            List::class.java, List::class.java, List::class.java, List::class.java,
            GeneralReminders::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The constructor gives its declared default to each parameter whose bit is still set in
    // mask0; the trailing null fills the marker parameter.
    return localConstructor.newInstance(version, boards, boardLogs, quabeVik, nfcCards, reminders,
        mask0, null)
  }

  /**
   * Every field is written, including empty lists, so a file written here reads back through the
   * primary-constructor path.
   */
  public override fun toJson(writer: JsonWriter, value_: LocalDB?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("boards")
    boardsAdapter.toJson(writer, value_.boards)
    writer.name("boardLogs")
    boardLogsAdapter.toJson(writer, value_.boardLogs)
    writer.name("quabeVik")
    quabeVikAdapter.toJson(writer, value_.quabeVik)
    writer.name("nfcCards")
    nfcCardsAdapter.toJson(writer, value_.nfcCards)
    writer.name("reminders")
    remindersAdapter.toJson(writer, value_.reminders)
    writer.endObject()
  }

  /**
   * 29 is only the builder's initial capacity: the length of "GeneratedJsonAdapter(LocalDB)".
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("LocalDB").append(')')
    }
}
