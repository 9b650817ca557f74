// DEV-TEMP
package app.sync2
import app.auth.AuthProvider
import app.board.actions3.BoardRepository
import app.calendar.ReminderService
import app.config3.RemoteConfigProvider
import app.context.AppContext
import app.storage.LocalDataRepository
import errors.ErrorLogger
class SyncManager(scope: AppContext, settings: RemoteConfigProvider, authProvider: AuthProvider, dataSource: ReminderService, localStore: LocalDataRepository, remoteRepo: BoardRepository, eventLog: ErrorLogger)
