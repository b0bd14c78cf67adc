package app.thread

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class HashGeneratorImpl : HashGenerator {
    override fun sign(message: String, key: String): String {
        // В Kotlin используем стандартные библиотеки Java для HMAC-SHA256
        val sha256HMAC = Mac.getInstance("HmacSHA256")
        // Kotlin's toByteArray encodes as UTF-8, so the same strings always give the same key and
        // MAC.
        val secretKey = SecretKeySpec(key.toByteArray(), "HmacSHA256")
        sha256HMAC.init(secretKey)

        // Используем bytes для генерации хэша
        val bytes = sha256HMAC.doFinal(message.toByteArray())

        // Преобразуем байты в строку с шестнадцатеричным представлением
        return bytes.joinToString("") { byte ->
            "%02x".format(byte) // Преобразуем каждый байт в строку с двумя символами (HEX)
        }
    }

    companion object
}
