/*
 * Handler taking an optional Throwable that cancels the given channel, ignoring the cause whether
 * it is null or not.
 */
package com.lorvato.aimybox

import kotlinx.coroutines.channels.Channel

internal class ObserveCancelHandler(private val channel: Channel<Any>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        channel.cancel()
    }
}
