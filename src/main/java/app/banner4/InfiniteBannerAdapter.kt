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
     * Reports Int.MAX_VALUE rows so scrolling never reaches an end, or none while items is empty.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE
}
