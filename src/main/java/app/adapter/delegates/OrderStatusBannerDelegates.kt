/*
 * Builds three adapter delegates that render order-status blocks of a HomeBlock list: a horizontal
 * list of banners, an empty placeholder, and a single banner card. Each delegate matches one
 * HomeBlock subtype and pairs a binding inflater with a LayoutInflater provider declared at the
 * bottom of the file. Work that should happen once per view holder, such as creating the inner
 * adapter and adding decorations or click listeners, is done in the block body. Work that depends
 * on the item is done in bind, which runs each time a holder is rebound.
 */
package app.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderStatusBannerBinding
import app.binding.OrderStatusBannerSectionFilledBinding
import app.binding.OrderStatusBannerSectionStubBinding
import app.view.MarginItemDecoration
import bindingdelegates.AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.functions.Mapper
import app.home.blocks.HomeBlock
import app.di2.Dimen
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager

/**
 * Matches only the filled-list block; single banners go to createOrderStatusBannerDelegate.
 */
fun createOrderStatusBannersDelegate(onBannerClicked: Mapper<String, Unit>): AdapterDelegate<List<HomeBlock>> {
    // The block runs once per created holder, so each holder owns its own BannerAdapter and
    // decoration, while bind only swaps the data.
    return adapterDelegateViewBinding<HomeBlock.OrderStatusBannerFilledList, HomeBlock, OrderStatusBannerSectionFilledBinding>(
        viewBinding = BannerBindingInflater,
        on = { item, _, _ -> item is HomeBlock.OrderStatusBannerFilledList },
        block = {
            val bannerAdapter = BannerAdapter(onBannerClicked)

            val paddingH = context.resources.getDimensionPixelSize(Dimen.content_margin_8)
            val decoration = MarginItemDecoration(
                paddingH,
                0,
                0,
                paddingH,
            )

            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Adding the decoration here rather than in bind keeps it from stacking, because
                // each addItemDecoration call adds another decoration.
                addItemDecoration(decoration)
                bindAdapter(bannerAdapter, binding)
            }

            bind {
                // Looped scrolling is only enabled once there are at least three banners
                binding.recyclerView.setInfiniteLayoutManager(
                    item.banners.size >= 3
                )
                // Items are assigned after the layout manager choice, so the new list is laid out
                // under the mode that was just picked.
                bannerAdapter.items = item.banners
            }
        },
        layoutInflater = EmojiInflater
    )
}

/**
 * The placeholder has no per-item data, so its binder is empty and the inflated layout is shown as
 * it is.
 */
fun createOrderStatusPlaceholderDelegate(): AdapterDelegate<List<HomeBlock>> {
    return adapterDelegateViewBinding<HomeBlock.OrderStatusBannerStub, HomeBlock, OrderStatusBannerSectionStubBinding>(
        viewBinding = PlaceholderBindingInflater,
        on = { item, _, _ -> item is HomeBlock.OrderStatusBannerStub },
        block = OrderStatusPlaceholderBinder,
        layoutInflater = OrderStatusBannersInflater
    )
}

fun createOrderStatusBannerDelegate(onBannerClicked: Mapper<String, Unit>): AdapterDelegate<List<HomeBlock>> {
    // Replaces only the left and right margins with the content_margin_16 size and keeps the
    // existing top and bottom margins; it runs on every bind.
    fun AdapterBindingScope<HomeBlock.OrderStatusBannerFilledSingle, OrderStatusBannerBinding>.applyEmojiMargins() {
        val paddingH = context.resources.getDimensionPixelSize(Dimen.content_margin_16)
        with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
            setMargins(paddingH, topMargin, paddingH, bottomMargin)
        }
    }

    fun AdapterBindingScope<HomeBlock.OrderStatusBannerFilledSingle, OrderStatusBannerBinding>.setEmojiOrQr(
        emoji: String,
        qrCodeRes: Int?
    ) {
        // A QR resource wins over an emoji. For example, qrCodeRes set and emoji "x" shows only
        // the QR code, while a null resource with a blank emoji hides both. Every branch sets both
        // views because recycled holders keep the visibility from their previous item.
        when {
            qrCodeRes != null -> {
                binding.emoji.isGone = true
                binding.qrCode.isVisible = true
                binding.qrCode.setImageResource(qrCodeRes)
            }
            emoji.isNotBlank() -> {
                binding.qrCode.isGone = true
                binding.emoji.isVisible = true
                binding.emoji.text = emoji
            }
            else -> {
                binding.qrCode.isGone = true
                binding.emoji.isGone = true
            }
        }
    }

    return adapterDelegateViewBinding<HomeBlock.OrderStatusBannerFilledSingle, HomeBlock, OrderStatusBannerBinding>(
        viewBinding = EmojiBindingFactory,
        on = { item, _, _ -> item is HomeBlock.OrderStatusBannerFilledSingle },
        block = {
            binding.root.setOnClickListener { view ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onBannerClicked(item.banner.orderId)
                }
            }

            bind {
                applyEmojiMargins()
                binding.message.text = item.banner.message
                setEmojiOrQr(item.banner.decodedEmoji, item.banner.otherImageRes)
                binding.root.setCardBackgroundColor(item.banner.backgroundColor.getColorInt(context))
            }
        },
        layoutInflater = OrderStatusPlaceholderInflater
    )
}

/**
 * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
 */
private val BannerBindingInflater = { inflater: LayoutInflater, root: ViewGroup ->
    OrderStatusBannerSectionFilledBinding.inflate(inflater, root, false)
}

/**
 * Uses the parent's context, so the inflated views pick up that context's theme.
 */
private val OrderStatusBannersInflater = Mapper { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}

private val PlaceholderBindingInflater = { inflater: LayoutInflater, root: ViewGroup ->
    OrderStatusBannerSectionStubBinding.inflate(inflater, root, false)
}

private val OrderStatusPlaceholderInflater = Mapper { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}

/**
 * A no-op binder for the placeholder delegate.
 */
private val OrderStatusPlaceholderBinder = Mapper<AdapterBindingScope<HomeBlock.OrderStatusBannerStub, OrderStatusBannerSectionStubBinding>, Unit> {}

private val EmojiBindingFactory = { inflater: LayoutInflater, root: ViewGroup ->
    OrderStatusBannerBinding.inflate(inflater, root, false)
}

private val EmojiInflater = Mapper { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
