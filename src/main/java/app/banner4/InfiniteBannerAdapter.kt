package app.banner4

import app.banner.BannerUiModel

class InfiniteBannerAdapter(
    listener: (BannerUiModel) -> Unit,
) : BaseBannerAdapter() {

    init {
        delegatesManager.addDelegate(
            BannerAdapter { position ->
                listener.invoke(items[position % items.size])
            },
        )
    }

    /**
     * Reports Int.MAX_VALUE rows so scrolling never reaches an end; items must not be empty.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE
}
