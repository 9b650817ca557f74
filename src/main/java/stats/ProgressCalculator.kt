package stats

import com.evrivia.domain.models.BoardLog

/**
 * A board's progress: the total quantity of its logs.
 */
class ProgressCalculator {
    fun calculate(logs: List<BoardLog>): Float = logs.sumOf { it.quantity.toDouble() }.toFloat()
}
