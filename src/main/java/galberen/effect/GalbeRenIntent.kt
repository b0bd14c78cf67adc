/*
 * Sealed set of screen intents covering lifecycle, retry, load, refresh, back and close signals;
 * only sticker clicks carry a string and count changes carry a Double quantity.
 */
package galberen.effect

sealed class GalbeRenIntent {

    object OnScreenShown : GalbeRenIntent()

    data class OnStickerProductClicked(val sticker: String) : GalbeRenIntent()

    data class OnCountChanged(val quantity: Double) : GalbeRenIntent()

    object OnRetryClicked : GalbeRenIntent()

    object OnLoadRequested : GalbeRenIntent()

    object OnBackPressed : GalbeRenIntent()

    object OnRefreshed : GalbeRenIntent()

    object OnStart : GalbeRenIntent()

    object OnResumed : GalbeRenIntent()

    object OnCloseClicked : GalbeRenIntent()

}
