/*
 * Runs each submitted task at once, on the calling thread.
 */
package app.exec

import java.util.concurrent.Executor

private object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
