@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graph

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerModel
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.patrykandpatrick.vico.core.common.data.MutableExtraStore

/** A column chart of log counts per board: its model producer and the key of its board labels. */
class ChartData(val modelProducer: CartesianChartModelProducer, val labelsKey: ExtraStore.Key<List<String>>)

/**
 * Hands [partials] and [extraStore] to the producer in one transaction (the sync jobs' `update`;
 * the producer's own update is private).
 */
@Suppress("UNCHECKED_CAST")
suspend fun CartesianChartModelProducer.update(partials: List<CartesianLayerModel.Partial>, extraStore: MutableExtraStore) {
    val extras = HashMap<ExtraStore.Key<*>, Any>()
    extraStore.copyContentTo(extras)
    runTransaction {
        partials.forEach(::add)
        extras { store -> extras.forEach { (key, value) -> store[key as ExtraStore.Key<Any>] = value } }
    }
}
