// Stand-in for the speech service adapter's synthesis voices (the speech services are not served).
package com.lorvato.aimybox.speechkit.yandex.cloud

enum class Voice(val voiceName: String) {
    ALENA("alena"),
}
