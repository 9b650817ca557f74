@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

import app.installation.InstallationSource
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel.Partial as ColumnSeries
import com.patrykandpatrick.vico.core.common.data.MutableExtraStore as ExtraStoreBuilder
import com.patrykandpatrick.vico.core.cartesian.data.ColumnCartesianLayerModel.BuilderScope as PathBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Atualiza o produtor de modelo do gráfico com um contador de logs por quadro.
 * [boards] mapeia o ID do quadro para o contador de logs desse quadro.
 */
class BoardSyncJob(
    private val source: InstallationSource<ChartData>,
    private val boards: Map<String, Int>,
) {
    suspend fun run() {
        val chartData = source.data
        val modelProducer = chartData.modelProducer

        val partials = ArrayList<ColumnSeries>()
        val extraStore = ExtraStoreBuilder()
        val data = PathBuilder()

        // Os contadores formam uma única série de colunas; os IDs dos quadros viram os rótulos.
        data.series(boards.values)
        partials.add(ColumnSeries(data.series))
        // Keys and values of one map iterate in the same order, so each label names the count at
        // its position. An empty map yields no columns and no labels.
        extraStore[chartData.labelsKey] = boards.keys.toList()

        withContext(Dispatchers.Default) {
            modelProducer.update(partials, extraStore)
        }
    }
}
