/*
 * Two clock formats; is24Hour is true only for HOUR_24, and list holds both in order.
 */
package com.evrivia.core.models

import androidx.annotation.Keep

@Keep
enum class HourFormat {

    HOUR_12,
    HOUR_24;

    fun is24Hour(): Boolean {
        return this == HOUR_24
    }

    companion object {

        val list: List<HourFormat> = listOf(
            HOUR_12,
            HOUR_24
        )
    }
}
