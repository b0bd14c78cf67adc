package app.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one kind of worker for the parameters WorkManager hands over, with the rest of its
 * dependencies from the graph.
 */
fun interface AssistedWorkerFactory<T : ListenableWorker> {
    fun create(context: Context, parameters: WorkerParameters): T
}
