/*
 * Serves BoardReminder through one adapter. It peeks at a copy of the object to find the type
 * label, checks that label, and then hands the real reader to the Daily adapter. Writing goes
 * straight to that same Daily adapter. Callers register the shared instance.
 */
package com.evrivia.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Adapters for the sealed domain types. A [BoardReminder] is read and written as the subtype that
 * its "type" key names; only [BoardReminder.Daily] exists, and it is also taken when the key is
 * absent, as its type field defaults to Daily.
 */
class DomainAdapterFactory private constructor() : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Declines annotated requests and other types, so Moshi keeps looking in its other
        // factories.
        if (annotations.isNotEmpty() || Types.getRawType(type) != BoardReminder::class.java) return null
        // Asking for Daily's own class does not come back here, since Daily's raw type is not
        // BoardReminder.
        return BoardReminderAdapter(moshi.adapter(BoardReminder.Daily::class.java))
    }

    private class BoardReminderAdapter(
        private val dailyAdapter: JsonAdapter<BoardReminder.Daily>,
    ) : JsonAdapter<BoardReminder>() {
        private val labelOptions = JsonReader.Options.of(LABEL_KEY)

        override fun fromJson(reader: JsonReader): BoardReminder? {
            // A JSON null yields null and consumes the token.
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
            // peekJson reads ahead on a copy, so the real reader still sits at the object's start
            // for dailyAdapter.
            val label = readLabel(reader.peekJson())
            if (label != BoardReminder.Daily.TYPE) {
                throw JsonDataException(
                    "Expected one of [${BoardReminder.Daily.TYPE}] for key '$LABEL_KEY' but found '$label' at path ${reader.path}"
                )
            }
            return dailyAdapter.fromJson(reader)
        }

        /**
         * Returns the first "type" string found; use closes the peeked copy on every exit,
         * including throws.
         */
        private fun readLabel(peeked: JsonReader): String? = peeked.use {
            it.beginObject()
            while (it.hasNext()) {
                if (it.selectName(labelOptions) == -1) {
                    it.skipName()
                    it.skipValue()
                    continue
                }
                // A non-string label, such as a number, throws instead of being coerced to text by
                // nextString.
                if (it.peek() != JsonReader.Token.STRING) {
                    throw JsonDataException("Expected a string for key '$LABEL_KEY' at path ${it.path}")
                }
                return@use it.nextString()
            }
            BoardReminder.Daily.TYPE
        }

        override fun toJson(writer: JsonWriter, value: BoardReminder?) {
            when (value) {
                null -> writer.nullValue()
                is BoardReminder.Daily -> dailyAdapter.toJson(writer, value)
            }
        }

        override fun toString(): String = "DomainAdapterFactory.BoardReminderAdapter"
    }

    companion object {
        private const val LABEL_KEY = "type"

        /**
         * One shared factory, as it holds no state.
         */
        @JvmField
        val instance = DomainAdapterFactory()
    }
}
