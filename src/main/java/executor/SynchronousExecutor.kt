package executor

import java.util.concurrent.Executor

/** Runs each task at once on the thread that hands it over. */
class SynchronousExecutor(kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
