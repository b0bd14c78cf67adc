/*
 * Decides from whole seconds whether a task may run again.
 */
package com.yandex.metrica.networktasks.impl

class g_2 @JvmOverloads constructor(
    timeProvider: h_2 = h_2()
) {
    private val a: h_2 = timeProvider

    fun a(
        lastExecTimeInSeconds: Long,
        waitPeriodInSeconds: Long,
        @Suppress("UNUSED_PARAMETER") tag: String
    ): Boolean {
        val now = System.currentTimeMillis() / 1000

        // True if the clock is behind the last run, too. For example, with last=100 and wait=60,
        // now=159 gives false, while 160 or 90 gives true.
        return now < lastExecTimeInSeconds || now - lastExecTimeInSeconds >= waitPeriodInSeconds
    }
}
