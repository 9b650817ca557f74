package app.labels

import com.evrivia.domain.models.BoardStatType
import com.evrivia.habittracker.R

/** The name of a statistic on its card. */
val BoardStatType.labelResource: Int
    get() = when (this) {
        BoardStatType.TOTAL_LOG_AMOUNT -> R.string.stat_total_log_amount
        BoardStatType.BEST_DAY -> R.string.stat_best_day
        BoardStatType.MAX_LOG_PER_DAY -> R.string.stat_max_log_per_day
        BoardStatType.AVERAGE_LOG_PER_DAY -> R.string.stat_average_log_per_day
        BoardStatType.CONSISTENCY_RATING -> R.string.stat_consistency_rating
        BoardStatType.MOST_COMMON_LOG_TIME -> R.string.stat_most_common_log_time
    }

/** The name of the statistic [type] on its card. */
fun statTitleRes(type: BoardStatType): Int = type.labelResource
