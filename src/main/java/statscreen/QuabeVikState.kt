package statscreen

import app.stats.StatItem
import com.evrivia.domain.models.Board
import java.time.LocalDate

/** The board analytics screen: the board, the month's stats and the picked range of days. */
data class QuabeVikState(
    val isLoading: Boolean,
    val board: Board?,
    val timeMillis: Long,
    val endDate: LocalDate,
    val startDate: LocalDate,
    val stats: List<StatItem>,
    val errorMessage: String?,
)
