/*
 * Registers the delegate from createImageBannerDelegate with the given click listener.
 */
package app.banner4

import app.banner.BannerUiModel

class SimpleBannerAdapter(
    listener: (BannerUiModel) -> Unit,
) : BaseBannerAdapter() {

    init {
        delegatesManager.addDelegate(createImageBannerDelegate(listener))
    }
}
