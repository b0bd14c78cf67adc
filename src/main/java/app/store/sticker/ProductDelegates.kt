/*
 * Builds a RecyclerView adapter delegate that shows a recommended product's name, split price,
 * measure and photo, plus a favorite toggle. The setup block runs once per view holder: it wires
 * the item and favorite click listeners, then registers a bind callback. A bind with no payloads
 * fills every view through bindContent, while a bind with payloads goes through applyPayloads and
 * refreshes only the favorite icon. Both paths end in updateFavorite, so the heart image and its
 * enabled flag are set from the current item in one place.
 */
package app.store.sticker

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendationProductBinding
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.product.list.ListItemKind
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import recommendations.RecommendationUiModel as RecommendationProduct

/**
 * Creates an [AdapterDelegate] for a [RecommendationProduct] item within a RecyclerView.
 *
 * Uses [BindingInflater] for view inflation, [InflaterProvider] for the inflater creation,
 * and [bindContent] for initial data binding.
 *
 * The delegate defines:
 *  - how to bind content and handle favorite click protection
 *    (clicks within 400 ms of the last accepted one are ignored, per view holder);
 *  - how to process partial updates via payloads.
 **/
internal fun productDelegate(
    onProductClicked: (RecommendationProduct) -> Unit,
    onProductFavoriteClicked: (RecommendationProduct) -> Unit
): AdapterDelegate<List<RecommendationProduct>> =
    adapterDelegateViewBinding<RecommendationProduct, RecommendationProduct, RecommendationProductBinding>(
        BindingInflater,
        { item, _, _ -> item is RecommendationProduct },
        InflaterProvider
    ) {
        itemView.setOnClickListener { onItemClick(this, onProductClicked, it) }

        // Declared inside the setup block, so each view holder keeps its own timestamp across
        // rebinds.
        var lastFavoriteClickTime = 0L
        binding.ivFavorite.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // With the last accepted click at 1000 ms, a click at 1300 gives 300 < 400 and is
            // dropped, while one at 1400 passes.
            if (now - lastFavoriteClickTime < 400) return@setOnClickListener
            // The time is stored before the position check, so a click on a holder without a
            // position still starts the 400 ms window.
            lastFavoriteClickTime = SystemClock.elapsedRealtime()

            // Skips the callback while the holder is detached or its position is pending, since
            // item may not match a list entry then.
            if (adapterPosition != RecyclerView.NO_POSITION)
                onProductFavoriteClicked(item)
        }

        // Empty payloads mean a full rebind; any payload means only a partial refresh.
        bind { payloads ->
            if (payloads.isEmpty()) bindContent(this) else applyPayloads(this, payloads)
        }
    }

private fun onItemClick(
    scope: AdapterDelegateViewBindingViewHolder<RecommendationProduct, RecommendationProductBinding>,
    onProductClicked: (RecommendationProduct) -> Unit,
    view: View
) {
    val pos = scope.adapterPosition
    // Passes the holder's current item, not a value captured at bind time.
    if (pos != RecyclerView.NO_POSITION) onProductClicked(scope.item)
}

private fun bindContent(scope: AdapterDelegateViewBindingViewHolder<RecommendationProduct, RecommendationProductBinding>) {
    with(scope.binding) {
        tvCurrency.setText(ResourceIds.rouble)
        tvName.text = scope.item.name
        tvPrice.text = scope.item.price.integerPart
        tvPriceDecimal.text = scope.item.price.decimalPart
        tvMeasure.text = scope.item.measure
        ivPhoto.loadImage(scope.item.photoUrl)
    }
    // A full bind also refreshes the favorite state, so the partial path never has to redo the
    // other views.
    updateFavorite(scope)
}

private fun applyPayloads(
    scope: AdapterDelegateViewBindingViewHolder<RecommendationProduct, RecommendationProductBinding>,
    payloads: List<Any>
) {
    // Each payload must be a List, or the cast throws; only Product2 or Divider entries refresh
    // the icon, and any other entries are ignored.
    payloads.forEach { payload ->
        (payload as List<*>).forEach { change ->
            if (change is ListItemKind.Product2 || change is ListItemKind.Divider) updateFavorite(scope)
        }
    }
}

private fun updateFavorite(scope: AdapterDelegateViewBindingViewHolder<RecommendationProduct, RecommendationProductBinding>) {
    with(scope.binding) {
        ivFavorite.setImageResource(
            if (scope.item.isFavorite) TutorialIconRes.ic_heart else TutorialIconRes.ic_heart_off
        )
        // The enabled flag is set on every bind path, so a recycled holder never keeps the
        // previous item's state.
        ivFavorite.isEnabled = scope.item.favoriteEnabledState
    }
}
