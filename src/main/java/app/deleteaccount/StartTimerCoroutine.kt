package app.deleteaccount

import kotlin.jvm.internal.Ref

/**
 * The remaining time lives in a shared reference, so each tick sees the value left by the previous
 * one.
 */
internal class StartTimerCoroutine(
    private val executor: DeleteAccountExecutor,
    private val timeLeft: Ref.LongRef,
) {
    // Counts the timer down by one second and shows the new value.
    suspend fun startTimer() {
        // Milliseconds; from 60000 one call leaves 59000. No lower bound is checked here.
        timeLeft.element -= 1000
        executor.setTimerValue(executor.formatTime(timeLeft.element))
    }
}
