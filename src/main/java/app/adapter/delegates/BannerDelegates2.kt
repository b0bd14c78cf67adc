package app.adapter.delegates

import adapters.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderStatusBannerBinding
import app.binding.OrderStatusBannerBinding2
import app.binding.OrderStatusBannerSectionStubBinding
import app.view.MarginItemDecoration
import dsl.AdapterBindingScope
import dsl.BindingListAdapterDelegate
import functions.Function2
import functions.Mapper
import app.home.blocks.HomeBlock
import app.di2.Dimen
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.setInfiniteLayoutManager

/**
 * Matches only the filled-list block; single banners go to createEmojiDelegate.
 */
fun createBannerDelegate(onBannerClicked: Mapper<String, Unit>): AdapterDelegate<List<HomeBlock>> {
    return BindingListAdapterDelegate(
        bindingFactory = BannerBindingInflater,
        clazz = { item, _, _ -> item is HomeBlock.OrderStatusBannerFilledList },
        onBind = {
            val bannerAdapter = BannerAdapter(onBannerClicked)

            val paddingH = context.resources.getDimensionPixelSize(Dimen.content_margin_8)
            val decoration = MarginItemDecoration(
                paddingH,
                0,
                0,
                paddingH,
            )

            binding.rvBanners.apply {
                // Horizontal, not reversed.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(decoration)
                bindAdapter(bannerAdapter, binding)
            }

            observeItems {
                // Looped scrolling is only enabled once there are at least three banners
                binding.rvBanners.setInfiniteLayoutManager(
                    enable = item.banners.size >= 3
                )
                // The layout manager mode is set before the new list is submitted.
                bannerAdapter.submitList(item.banners)
            }
        },
        inflaterFactory = EmojiInflater
    )
}

/**
 * Matches only the stub block.
 */
fun createPlaceholderDelegate(): AdapterDelegate<List<HomeBlock>> {
    return BindingListAdapterDelegate(
        bindingFactory = PlaceholderBindingInflater,
        clazz = { item, _, _ -> item is HomeBlock.OrderStatusBannerStub },
        onBind = PlaceholderBinder,
        inflaterFactory = BannerInflater
    )
}

fun createEmojiDelegate(onBannerClicked: Mapper<String, Unit>): AdapterDelegate<List<HomeBlock>> {
    fun AdapterBindingScope<HomeBlock.OrderStatusBannerFilledSingle, OrderStatusBannerBinding>.applyEmojiMargins() {
        val paddingH = context.resources.getDimensionPixelSize(Dimen.content_margin_16)
        // Requires the parent to supply MarginLayoutParams; only the horizontal margins are
        // replaced, top and bottom are kept.
        with(binding.root.layoutParams as ViewGroup.MarginLayoutParams) {
            setMargins(paddingH, topMargin, paddingH, bottomMargin)
        }
    }

    fun AdapterBindingScope<HomeBlock.OrderStatusBannerFilledSingle, OrderStatusBannerBinding>.setEmojiOrQr(
        emoji: String,
        qrCodeRes: Int?
    ) {
        // A QR code wins over the emoji; the emoji is shown only when there is no QR resource and
        // the text is not blank.
        when {
            qrCodeRes != null -> {
                binding.tvEmoji.isGone = true
                binding.ivQrCode.isVisible = true
                binding.ivQrCode.setImageResource(qrCodeRes)
            }
            emoji.isNotBlank() -> {
                binding.ivQrCode.isGone = true
                binding.tvEmoji.isVisible = true
                binding.tvEmoji.text = emoji
            }
        }
    }

    return BindingListAdapterDelegate(
        bindingFactory = EmojiBindingFactory,
        clazz = { item, _, _ -> item is HomeBlock.OrderStatusBannerFilledSingle },
        onBind = {
            binding.root.setOnClickListener { view ->
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Clicks that arrive after the holder has lost its adapter position are
                    // dropped, so the id always comes from a bound item.
                    onBannerClicked(item.banner.id)
                }
            }

            observeItems {
                // Margins are reapplied on every update.
                applyEmojiMargins()
                binding.message.text = item.banner.text
                setEmojiOrQr(item.banner.emoji, item.banner.qrCodeRes)
                binding.root.setCardBackgroundColor(item.banner.backgroundColor.getColorInt(context))
            }
        },
        inflaterFactory = PlaceholderInflater
    )
}

/**
 * attachToRoot is false because RecyclerView attaches item views itself.
 */
private val BannerBindingInflater = Function2 { inflater: LayoutInflater, root: ViewGroup ->
    OrderStatusBannerBinding2.inflate(inflater, root, false)
}

/**
 * The three inflater mappers are identical, so it does not matter which one a delegate is given.
 */
private val BannerInflater = Mapper { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}

private val PlaceholderBindingInflater = Function2 { inflater: LayoutInflater, root: ViewGroup ->
    OrderStatusBannerSectionStubBinding.inflate(inflater, root, false)
}

private val PlaceholderInflater = Mapper { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}

/**
 * The stub layout has no data to bind, so this does nothing.
 */
private val PlaceholderBinder = Mapper<AdapterBindingScope<HomeBlock.OrderStatusBannerStub, OrderStatusBannerSectionStubBinding>, Unit> {}

private val EmojiBindingFactory = Function2 { inflater: LayoutInflater, root: ViewGroup ->
    OrderStatusBannerBinding.inflate(inflater, root, false)
}

private val EmojiInflater = Mapper { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
