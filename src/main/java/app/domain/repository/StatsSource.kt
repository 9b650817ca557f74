package app.domain.repository

import com.evrivia.domain.models.BoardStat

/** Statistics shown for boards. */
interface StatsSource {
    fun getQuabeVik(): List<BoardStat>
}
