// Stand-in for the speech service adapter's token source (the voice SDK's speech services are not served).
package com.lorvato.aimybox.speechkit.yandex.cloud

interface IAmTokenProvider {
    suspend fun getToken(): String
}
