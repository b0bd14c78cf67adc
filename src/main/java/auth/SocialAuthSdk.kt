package auth

import android.app.Activity
import android.content.Intent

interface SocialAuthSdk {
    /**
     * Same code must come back in onActivityResult so the result is routed here.
     */
    val requestCode: Int                        // код запроса

    fun checkAvailability(                      // проверка доступности соц. входа
        onAvailable: (available: Boolean) -> Unit,
        onError: (exception: Throwable) -> Unit
    )

    fun startSignIn(                            // запуск авторизации через соц. сеть
        activity: Activity,
        signature: String,
        requestCode: Int,
        onCancelled: () -> Unit
    )

    /**
     * Both parsers return null when the result intent lacks the value.
     */
    fun parseToken(data: Intent): String?       // разбор токена из результата авторизации
    fun parseErrorCode(data: Intent): Int?      // разбор кода ошибки из результата авторизации
}
