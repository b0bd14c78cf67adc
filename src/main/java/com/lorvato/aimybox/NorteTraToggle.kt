/*
 * Function object that toggles recognition on an Aimybox and returns the Job from that call.
 */
package com.lorvato.aimybox

import kotlinx.coroutines.Job

internal class NorteTraToggle(private val receiver: Aimybox) : () -> Job {
    override fun invoke() = receiver.toggleRecognition()
}
