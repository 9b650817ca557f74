/*
 * Maps BoardStatType to its dbName string in JSON and back; a JSON null maps to null.
 */
package com.evrivia.domain.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi JSON Adapter for [BoardStatType] This enum is sent/received as just a string.
 */
class HabitStatTypeJsonAdapter : JsonAdapter<BoardStatType>() {
    @FromJson
    override fun fromJson(reader: JsonReader): BoardStatType? {
        if (reader.peek() != JsonReader.Token.NULL) {
            val type = reader.nextString()
            // Case is ignored, so "BESTDAY" and "bestday" both give BEST_DAY; an unmatched string
            // yields null rather than an error.
            return BoardStatType.entries.find { it.dbName.equals(type, ignoreCase = true) }
        }
        reader.nextNull<Unit>()
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, type: BoardStatType?) {
        // For example, MAX_LOG_PER_DAY is written as "maxLogPerDay".
        writer.value(type?.dbName)
    }
}
