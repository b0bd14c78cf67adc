/*
 * Suspends while passing each channel element in turn to the action, and consumeEach cancels the
 * channel once the loop ends or throws.
 */
package com.lorvato.aimybox

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

internal suspend fun Channel<Any>.observeChannel(action: suspend (Any?) -> Unit) =
    consumeEach { action(it) }
