// DEV-TEMP
package app.board.actions3
import analytics.TrackerGroup
import app.context.AppContext
import db.BoardRemoteStore
class BoardRepository(appContext: AppContext, dataSource: BoardRemoteStore, eventBus: TrackerGroup)
