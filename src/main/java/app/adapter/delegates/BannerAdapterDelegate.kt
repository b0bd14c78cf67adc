/*
 * Builds an AdapterDelegate that renders OrderStatusBannerUiModel items as cards through the
 * adapterdelegates4 view-binding DSL. The factory pairs two stateless objects, which supply the
 * LayoutInflater and inflate the binding, with a binder that runs once for each created view
 * holder. The binder installs the click listener and registers a bind block that the library
 * reruns on every bind. Each bind sizes the card from the display width, sets the message, chooses
 * between the image and emoji views and sets the background color, and clicks pass the bound
 * item's orderId to the factory's callback.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderStatusBannerBinding
import app.di2.Dimen
import app.order.banner.OrderStatusBannerUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The on predicate accepts any list element that is an OrderStatusBannerUiModel, regardless of
 * position. One binder instance, and so one callback, is shared by every holder this delegate
 * creates.
 */
internal fun createOrderStatusBannerItemDelegate(
    onBannerClicked: (String) -> Unit
): AdapterDelegate<List<OrderStatusBannerUiModel>> {
    val binder = OrderStatusBannerBinder(onBannerClicked)
    return adapterDelegateViewBinding(
        viewBinding = BannerItemInflater,
        on = { item, _, _ -> item is OrderStatusBannerUiModel },
        block = binder,
        layoutInflater = BannerLayoutInflater
    )
}

private object BannerLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(v: ViewGroup) = LayoutInflater.from(v.context)
}

private object BannerItemInflater :
    Function2<LayoutInflater, ViewGroup, OrderStatusBannerBinding> {
    /**
     * attachToParent is false so the RecyclerView adds the view itself, while passing the parent
     * still gives the root layout params that applyFullWidth later edits.
     */
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        OrderStatusBannerBinding.inflate(layoutInflater, parent, false)
}

private class OrderStatusBannerBinder(
    private val onBannerClicked: (String) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<OrderStatusBannerUiModel, OrderStatusBannerBinding>, Unit> {
    override fun invoke(
        scope: AdapterDelegateViewBindingViewHolder<OrderStatusBannerUiModel, OrderStatusBannerBinding>
    ) {
        // The listener reads item when the click happens, so it reports the order of the
        // item bound at that moment rather than at setup.
        scope.binding.root.setOnClickListener {
            // Clicks that arrive while bindingAdapterPosition reports NO_POSITION are dropped, so an orderId
            // is read only for an item still placed in the list.
            if (scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onBannerClicked.invoke(scope.item.orderId)
            }
        }
        // This block reruns for each item bound to a recycled view, so every view property set
        // here must be set on every pass, or the previous item's state would show through.
        scope.bind {
            bindWidth(scope.binding, scope)

            scope.binding.message.text = scope.item.message

            scope.binding.let { binding ->
                bindContent(
                    binding = binding,
                    imageUrl = scope.item.decodedEmoji,
                    otherImage = scope.item.otherImageRes
                )
            }
            // The item's color is resolved against the holder's context on each bind.
            scope.binding.root.setCardBackgroundColor(
                scope.item
                    .backgroundColor.getColorInt(scope.context)
            )
        }
    }

    // An image resource takes precedence over the emoji text; with neither, both views are hidden.
    private fun bindContent(
        binding: OrderStatusBannerBinding,
        imageUrl: String,
        otherImage: Int?
    ) {
        // Every branch sets both visibilities, so switching a recycled view between image, emoji
        // and empty content leaves no stale view showing.
        when {
            otherImage != null -> {
                binding.emoji.isVisible = false
                binding.qrCode.isVisible = true
                binding.qrCode.setImageResource(otherImage)
            }

            imageUrl.isNotBlank() -> {
                binding.qrCode.isVisible = false
                binding.emoji.isVisible = true
                binding.emoji.text = imageUrl
            }

            else -> {
                binding.qrCode.isVisible = false
                binding.emoji.isVisible = false
            }
        }

    }

    private fun bindWidth(
        binding: OrderStatusBannerBinding,
        scope: AdapterDelegateViewBindingViewHolder<OrderStatusBannerUiModel, OrderStatusBannerBinding>,
    ) {
        applyFullWidth(binding, scope)
    }

    private fun applyFullWidth(
        binding: OrderStatusBannerBinding,
        scope: AdapterDelegateViewBindingViewHolder<OrderStatusBannerUiModel, OrderStatusBannerBinding>,
    ) {
        // The width comes from the whole display, not the parent RecyclerView, so the card stays
        // the same width regardless of the list's own padding.
        val screenWidth = scope.context.resources.displayMetrics.widthPixels
        val spareHorizontalMarginPx = scope.context.resources.getDimensionPixelSize(
            Dimen.content_margin_32
        )

        val layoutParams = binding.root.layoutParams
        // The margin is subtracted once for each side: with a 1080 px display and a 48 px
        // dimension, the width becomes 1080 - 96 = 984 px.
        layoutParams.width = screenWidth - spareHorizontalMarginPx * 2
        // Assigning the params back, rather than only mutating them, makes the view request a
        // layout with the new width.
        binding.root.layoutParams = layoutParams
    }
}
