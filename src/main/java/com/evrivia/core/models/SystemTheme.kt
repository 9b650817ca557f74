/*
 * Four theme choices; sortedList holds all four in the same order they are declared.
 */
package com.evrivia.core.models

import androidx.annotation.Keep

@Keep
enum class SystemTheme {

    LIGHT,
    DARK,
    AMOLED,
    SYSTEM;

    companion object {

        val sortedList: List<SystemTheme> = listOf(
            LIGHT,
            DARK,
            AMOLED,
            SYSTEM
        )
    }
}
