package com.evrivia.domain.models

import androidx.annotation.Keep

/**
 * Kind of a board. Stored and sent by [dbName] (BoardTypeJsonAdapter), and by [value] in remote
 * documents.
 */
@Keep
enum class BoardType(val dbName: String) {
    HABIT("habit");

    val value: String get() = dbName

    companion object {
        /** Matches [dbName] ignoring case; an unknown name gives null. */
        fun findByNameIgnoreCase(name: String): BoardType? =
            entries.firstOrNull { it.dbName.equals(name, ignoreCase = true) }
    }
}
