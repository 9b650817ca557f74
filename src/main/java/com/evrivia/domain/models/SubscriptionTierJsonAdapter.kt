/*
 * Maps SubscriptionTier to and from its constant name in JSON, accepts names in any letter case
 * and passes nulls through.
 */
package com.evrivia.domain.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

public class SubscriptionTierJsonAdapter : JsonAdapter<SubscriptionTier>() {

    @FromJson
    override fun fromJson(reader: JsonReader): SubscriptionTier? {
        // The null token must be consumed so the reader advances past it.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            null
        } else {
            val raw = reader.nextString()
            // Any string that matches no constant name yields null rather than an error.
            SubscriptionTier.entries.firstOrNull {
                it.name.equals(raw, ignoreCase = true)
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value_: SubscriptionTier?) {
        // Writes JSON null for a null tier, otherwise the constant's declared name, such as PLUS.
        writer.value(value_?.name)
    }
}
