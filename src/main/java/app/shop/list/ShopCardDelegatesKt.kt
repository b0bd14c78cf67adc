/*
 * Builds the list delegate for shop service cards and binds each card's sizing, icon, title and
 * colors from a ShopServiceUiModel. createCardDelegate sets up a click listener that passes the
 * holder's position to the caller. It then sends each bind down one of two paths: a full bind when
 * no payloads arrive, or a payload pass that only refreshes colors. Both paths end in bindColors,
 * so the isChecked state sets the colors the same way either way.
 */
package app.shop.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShopServiceBinding
import app.di2.AttrIds
import app.model4.getColorFromAttr2 as getColorFromAttr
import app.ui.loadImage as loadIcon
import bindingdelegates.AdapterBindingScope
import bindingdelegates.BindingAdapterDelegate as ViewBindingAdapterDelegate
import bindingdelegates.onBindPayloads
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.caldefen.presentation.model.shop.ShopServiceUiModel

fun createCardDelegate (
    listener: (Int) -> Unit,
) : AdapterDelegate<List<ShopServiceUiModel>> {
    return ViewBindingAdapterDelegate<ShopServiceUiModel, ShopServiceUiModel, ShopServiceBinding>(
        ShopCardInflater,
        { o, _, _ -> o is ShopServiceUiModel },
        {
            // The position is read when the click happens, not when the item was bound. Clicks
            // that land while the holder has NO_POSITION, such as during removal, are ignored.
            binding.card.setOnClickListener { view ->
                if (adapterPosition != RecyclerView.NO_POSITION) run {
                    listener.invoke(adapterPosition)
                }
            }

            // An empty payload list means a full rebind. Any payloads take the cheaper path that
            // only touches colors.
            onBindPayloads { payloads ->
                if (payloads.isEmpty()) {
                    bind(this, item)
                } else {
                    bindPayloads(this, payloads)
                }
            }
        },
        ShopCardParentInflater,
    )
}

// Each payload is a list of ShopItemPayload entries; a selection change only rebinds the colors.
private fun bindPayloads(
    scope: AdapterBindingScope<ShopServiceUiModel, ShopServiceBinding>,
    payloads: List<Any>,
) {
    // Payloads from several merged updates are flattened into one stream. A repeated
    // SelectionPayload just reapplies the same colors.
    payloads
        .flatMap { it as List<*> }
        .forEach { payload ->
            when (payload) {
                is ShopItemPayload.SelectionPayload -> bindColors(scope, scope.item)
            }
        }
}

private fun bind(
    scope: AdapterBindingScope<ShopServiceUiModel, ShopServiceBinding>,
    item: ShopServiceUiModel,
) {
    val binding = scope.binding
    val lp = binding.card.layoutParams
    // Sizing is changed only when the card sits in a Flexbox layout; otherwise the layout params
    // are left alone.
    if (lp is FlexboxLayoutManager.LayoutParams) {
        val screenWidth = scope.context.resources.displayMetrics.widthPixels
        lp.apply {
            flexGrow = item.flexGrow
            // Any flexGrow other than exactly 1f gets a floor of half the screen. For example,
            // flexGrow 0.5 on a 1080 px wide screen gives minWidth 540, while flexGrow 1f gives
            // minWidth 0.
            if (item.flexGrow != 1f) {
                minWidth = screenWidth / 2
            } else {
                minWidth = 0
            }
        }
    }

    binding.ivIcon.apply {
        visibility = View.VISIBLE
        loadIcon(item.pic)
    }
    binding.tvTitle.text = item.itemId

    bindColors(scope, item)
}

/**
 * Both branches set the background, icon tint and title color. A recycled card therefore never
 * keeps a previous item's colors. Checked cards use the service type's tag background with
 * colorOnPrimary; unchecked cards use the surface background, the service type's icon tint and
 * colorOnSurface text.
 */
private fun bindColors(
    scope: AdapterBindingScope<ShopServiceUiModel, ShopServiceBinding>,
    item: ShopServiceUiModel
) {
    val binding = scope.binding
    val context = scope.context

    if (item.isChecked) {
        binding.card.setCardBackgroundColor(
            getColorFromAttr(
                context = context,
                attr = item.shopServiceType.serviceTagBackgroundColor
            )
        )

        val colorOnPrimary = getColorFromAttr(
            context = context,
            attr = AttrIds.colorOnPrimary
        )
        binding.ivIcon.setColorFilter(colorOnPrimary)
        binding.tvTitle.setTextColor(colorOnPrimary)
    } else {
        binding.card.setCardBackgroundColor(
            getColorFromAttr(
                context = context,
                attr = AttrIds.colorSurface
            )
        )
        binding.ivIcon.setColorFilter(
            getColorFromAttr(
                context = context,
                attr = item.shopServiceType.serviceIconTintColor
            )
        )
        binding.tvTitle.setTextColor(
            getColorFromAttr(
                context = context,
                attr = AttrIds.colorOnSurface
            )
        )
    }
}
