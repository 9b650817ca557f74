/*
 * Enum of board statistics, each carrying the dbName string that HabitStatTypeJsonAdapter reads
 * and writes in JSON.
 */
package com.evrivia.domain.models

import androidx.annotation.Keep

@Keep
enum class BoardStatType(val dbName: String) {
    TOTAL_LOG_AMOUNT("totalLogAmount"),
    BEST_DAY("bestDay"),
    MAX_LOG_PER_DAY("maxLogPerDay"),
    AVERAGE_LOG_PER_DAY("averageLogPerDay"),
    CONSISTENCY_RATING("consistencyRating"),
    MOST_COMMON_LOG_TIME("mostCommonLogTime"),;

    companion object
}
