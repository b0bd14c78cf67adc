// Stand-in for the speech service adapter's speaking rate, 1.0 being the normal pace (the speech services are not served).
package com.lorvato.aimybox.speechkit.yandex.cloud

data class Speed(val value: Float)
