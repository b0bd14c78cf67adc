/*
 * Registers the delegate from createBannerDelegate with the given click listener.
 */
package app.banner4

import app.banner.BannerUiModel

class PagedBannerAdapter(
    listener: (BannerUiModel) -> Unit,
) : BaseBannerAdapter() {

    init {
        delegatesManager.addDelegate(createBannerDelegate(listener))
    }
}
