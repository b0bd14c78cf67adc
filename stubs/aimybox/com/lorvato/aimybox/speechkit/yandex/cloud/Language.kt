// Stand-in for the speech service adapter's recognition and synthesis languages (the speech services are not served).
package com.lorvato.aimybox.speechkit.yandex.cloud

enum class Language(val code: String) {
    RU("ru-RU"),
}
