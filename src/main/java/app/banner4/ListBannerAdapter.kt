/*
 * Registers the delegate from createPlayBannerDelegate with the given click listener.
 */
package app.banner4

import app.banner.BannerUiModel

class ListBannerAdapter(
    listener: (BannerUiModel) -> Unit,
) : BaseBannerAdapter() {

    init {
        delegatesManager.addDelegate(createPlayBannerDelegate(listener))
    }
}
