@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel.Partial as ColumnSeries
import com.patrykandpatrick.vico.core.common.data.MutableExtraStore as ExtraStoreBuilder
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel.BuilderScope as PathBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Atualiza o produtor de modelo do gráfico com um contador de logs por quadro.
 * A única diferença deste [BoardSyncJob] é a origem dos dados, lida de um [LogSource].
 */
class UserBoardSyncJob(
    private val source: LogSource,
    private val boards: Map<String, Int>,
) {
    suspend fun run() {
        val chartData = source.data
        val modelProducer = chartData.modelProducer

        val partials = ArrayList<ColumnSeries>()
        val extraStore = ExtraStoreBuilder()
        val data = PathBuilder()

        // The counts form a single column series; the board IDs become the labels.
        data.series(boards.values)
        partials.add(ColumnSeries(data.series))
        // Labels come from the same map as the counts, so their order matches the columns one for
        // one.
        extraStore[chartData.labelsKey] = boards.keys.toList()

        // The model update runs on the default dispatcher, off the caller's thread.
        withContext(Dispatchers.Default) {
            modelProducer.update(partials, extraStore)
        }
    }
}
