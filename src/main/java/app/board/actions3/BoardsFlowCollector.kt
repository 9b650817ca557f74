/*
 * Feeds the store's log state flow, debounced, into an ActionHandler built on the same store.
 */
package app.board.actions3

import app.viewmodel.ActionHandler
import db.BoardRemoteStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce

class BoardsFlowCollector(
    private val dataSource: BoardRemoteStore
) {

    suspend operator fun CoroutineScope.invoke() {
        // Only a value followed by 3000 ms of quiet passes on; collecting a StateFlow never
        // completes, so invoke suspends until cancelled.
        dataSource.boardLogsStateFlow
            .debounce(3000L)
            .collect(ActionHandler(dataSource, 4))

    }
}
