// DEV-TEMP
package db
import app.context.AppContext
class BoardRemoteStore(appContext: AppContext)
