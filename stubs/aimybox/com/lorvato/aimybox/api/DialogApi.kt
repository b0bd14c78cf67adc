// Stand-in for the voice-assistant SDK's DialogApi (the SDK is not served): the base a dialog backend extends, with
// the members the app's backend overrides, and the events an Aimybox reports about its requests.
package com.lorvato.aimybox.api

import com.lorvato.aimybox.core.CustomSkill
import com.lorvato.aimybox.model.Request
import com.lorvato.aimybox.model.Response

abstract class DialogApi<TRequest : Request, TResponse : Response> {

    abstract val customSkills: LinkedHashSet<CustomSkill<TRequest, TResponse>>

    abstract val requestTimeoutMs: Long

    abstract fun createRequest(query: String): TRequest

    abstract suspend fun send(request: TRequest): TResponse

    sealed class Event {
        data class RequestSent(val request: Request) : Event()
        data class ResponseReceived(val response: Response) : Event()
        data class RequestCancelled(val request: Request) : Event()
    }
}
