/*
 * Reads a JSON string or null into BoardType through BoardType.findByNameIgnoreCase and writes
 * dbName back.
 */
package com.evrivia.domain.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Moshi JSON Adapter for [BoardType].
 * It is sent/received as just a string.
 */
class BoardTypeJsonAdapter : JsonAdapter<BoardType>() {
    @FromJson
    override fun fromJson(reader: JsonReader): BoardType? {
        // A null token is consumed with nextNull so the reader moves past it, and fromJson returns
        // null instead of failing.
        if (reader.peek() != JsonReader.Token.NULL) {
            return BoardType.findByNameIgnoreCase(reader.nextString())
        }
        reader.nextNull<Unit>()
        return null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, boardType: BoardType?) {
        // A null boardType writes a JSON null.
        writer.value(boardType?.dbName)
    }
}
