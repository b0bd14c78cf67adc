package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderStatusBannerBinding
import app.di2.Dimen
import app.order.banner.OrderStatusBannerUiModel
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

internal fun createBannerDelegate(
    onBannerClicked: (String) -> Unit
): ppxfxbqfkf_2<List<OrderStatusBannerUiModel>> {
    val binder = BannerBinder(onBannerClicked)
    return zoijcleaow_2(
        BannerItemInflater,
        { item, _, _ -> item is OrderStatusBannerUiModel },
        binder,
        BannerLayoutInflater
    )
}

private object BannerLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(v: ViewGroup) = LayoutInflater.from(v.context)
}

private object BannerItemInflater :
    Function2<LayoutInflater, ViewGroup, OrderStatusBannerBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        OrderStatusBannerBinding.inflate(layoutInflater, parent, false)
}

private class BannerBinder(
    private val onBannerClicked: (String) -> Unit
) : Function1<iobyxmoadg_2<OrderStatusBannerUiModel, OrderStatusBannerBinding>, Unit> {
    override fun invoke(
        scope: iobyxmoadg_2<OrderStatusBannerUiModel, OrderStatusBannerBinding>
    ) {
        // The listener reads kegysxyocb() when the click happens, so it reports the order of the
        // item bound at that moment rather than at setup.
        scope.wypolnanlu().root.setOnClickListener {
            // Clicks that arrive while gtknphoqwx() reports NO_POSITION are dropped, so an orderId
            // is read only for an item still placed in the list.
            if (scope.gtknphoqwx() != RecyclerView.NO_POSITION) {
                onBannerClicked.invoke(scope.kegysxyocb().orderId)
            }
        }
        scope.dsvhmnatus {
            bindWidth(scope.wypolnanlu(), scope)

            scope.wypolnanlu().message.text = scope.kegysxyocb().message

            scope.wypolnanlu().let { binding ->
                bindContent(
                    binding = binding,
                    imageUrl = scope.kegysxyocb().emoji,
                    otherImage = scope.kegysxyocb().otherImageRes
                )
            }
            scope.wypolnanlu().root.setCardBackgroundColor(
                scope.kegysxyocb()
                    .backgroundColor.getColorInt(scope.stevsuqkhv())
            )
        }
    }

    // An image resource takes precedence over the emoji text; with neither, the views are left as they are.
    private fun bindContent(
        binding: OrderStatusBannerBinding,
        imageUrl: String,
        otherImage: Int?
    ) {
        when {
            otherImage != null -> {
                binding.tvEmoji.isVisible = false
                binding.ivQrCode.isVisible = true
                binding.ivQrCode.setImageResource(otherImage)
            }

            imageUrl.isNotBlank() -> {
                binding.ivQrCode.isVisible = false
                binding.tvEmoji.isVisible = true
                binding.tvEmoji.text = imageUrl
            }
        }

    }

    private fun bindWidth(
        binding: OrderStatusBannerBinding,
        scope: iobyxmoadg_2<OrderStatusBannerUiModel, OrderStatusBannerBinding>,
    ) {
        applyFullWidth(binding, scope)
    }

    private fun applyFullWidth(
        binding: OrderStatusBannerBinding,
        scope: iobyxmoadg_2<OrderStatusBannerUiModel, OrderStatusBannerBinding>,
    ) {
        // widthPixels is read on every bind, so the width follows the display size current at that
        // bind.
        val screenWidth = scope.stevsuqkhv().resources.displayMetrics.widthPixels
        val spareHorizontalMarginPx = scope.stevsuqkhv().resources.getDimensionPixelSize(
            Dimen.content_margin_32
        )

        val layoutParams = binding.root.layoutParams
        // The margin is removed on both sides; if content_margin_32 resolves to 48 px, a 1080 px
        // display gives 1080 - 96 = 984 px.
        layoutParams.width = screenWidth - spareHorizontalMarginPx * 2
        // Assigning layoutParams back requests a new layout; changing the width field alone does
        // not.
        binding.root.layoutParams = layoutParams
    }
}
