package globals

import app.di.DiContainer
import config.BuildInfo

/**
 * Process-wide values set once by the Application in onCreate.
 */
object AppGlobals {
    lateinit var buildInfo: BuildInfo

    lateinit var container: DiContainer
}
