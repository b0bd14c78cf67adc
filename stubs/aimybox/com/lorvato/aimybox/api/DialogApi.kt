// Stand-in for the voice-assistant SDK's DialogApi (the SDK is not served): the base a dialog backend extends, with
// the members the app's backend overrides.
package com.lorvato.aimybox.api

import com.lorvato.aimybox.core.CustomSkill

abstract class DialogApi<TRequest, TResponse> {

    abstract val customSkills: LinkedHashSet<CustomSkill<TRequest, TResponse>>

    abstract val requestTimeoutMs: Long

    abstract fun createRequest(query: String): TRequest

    abstract suspend fun send(request: TRequest): TResponse
}
