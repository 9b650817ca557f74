/*
 * Converts GeneralReminders to and from a two-key JSON object, reading both keys through one
 * Reminder adapter. Reading records the keys present in a bit mask. If both appeared it builds
 * through the primary constructor; otherwise it uses a reflective defaults constructor cached on
 * first use. Writing always emits both keys.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Both reminders have defaults, so an absent key takes the Reminder constant; an explicit JSON
 * null is rejected.
 */
public class GeneralRemindersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeneralReminders>() {
  /**
   * Index 0 is wakeupReminder and index 1 is sleepReminder; the when branches and mask bits follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wakeupReminder", "sleepReminder")

  /**
   * Both fields share this adapter because they have the same type.
   */
  private val reminderAdapter: JsonAdapter<Reminder> = moshi.adapter(Reminder::class.java,
      emptySet(), "wakeupReminder")

  /**
   * Volatile so that a lookup done on one thread is visible to others; a race only repeats it.
   */
  @Volatile
  private var constructorRef: Constructor<GeneralReminders>? = null

  public override fun fromJson(reader: JsonReader): GeneralReminders {
    var wakeupReminder: Reminder? = null
    var sleepReminder: Reminder? = null
    // Bit n still set means field n was absent. For example, reading only sleepReminder leaves
    // ...11111101, which is -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          wakeupReminder = reminderAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("wakeupReminder", "wakeupReminder", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          sleepReminder = reminderAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sleepReminder", "sleepReminder", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0b11.inv() (-4) means both bits were cleared, so neither default is needed.
    if (mask0 == 0b11.inv()) {
      return GeneralReminders(wakeupReminder!!, sleepReminder!!)
    }
    val localConstructor: Constructor<GeneralReminders> = this.constructorRef
        ?: GeneralReminders::class.java.getDeclaredConstructor(Reminder::class.java,
            Reminder::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Bits still set in mask0 tell this constructor which parameters take their defaults; the null
    // fills the marker argument.
    return localConstructor.newInstance(wakeupReminder, sleepReminder, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: GeneralReminders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wakeupReminder")
    reminderAdapter.toJson(writer, value_.wakeupReminder)
    writer.name("sleepReminder")
    reminderAdapter.toJson(writer, value_.sleepReminder)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GeneralReminders").append(')')
    }
}
