package app.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The worker factory WorkManager starts with: a worker whose class name the graph binds is built by
 * its factory; any other worker is left to WorkManager's default factory (null).
 */
class WorkerFactory(
    private val factories: Map<String, Provider<AssistedWorkerFactory<out ListenableWorker>>>,
) : androidx.work.WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = factories[workerClassName]?.get()?.create(appContext, workerParameters)
}
