package app.voiceassistant3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/** Cancels the given job and waits until it has finished. */
class PartialRecognitionCollector(private val recognitionJob: Job) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // cancelAndJoin suspends until the job completes, so nothing after this call overlaps the
        // cancelled recognition job.
        recognitionJob.cancelAndJoin()
    }
}
