// Stand-in for the speech service adapter's token source built from a fixed token (the speech services are not served).
package com.lorvato.aimybox.speechkit.yandex.cloud

class IAmTokenGenerator(private val token: String) : IAmTokenProvider {
    override suspend fun getToken(): String = token
}
