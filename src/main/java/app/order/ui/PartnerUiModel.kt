package app.order.ui

import android.net.Uri

/**
 * @property url
 * урл перехода на сайт партнера
 * @property name
 * название партнера
 * @property imageUri
 * ссылка на иконку изображения
 */
data class PartnerUiModel(
    val name: String,
    val imageUri: Uri,
    val url: String
)
