/*
 * Builds an AdapterDelegate that shows FeatureUiModel items in a CaldeFenFeature view. The factory
 * wires two stateless inflater objects to a FeatureBinder, whose invoke runs once per created
 * holder: it sets the banner click listener once and registers a bind block. On each bind, the
 * payload list decides between a full render of image and badge and a badge-only refresh, so a
 * partial update does not set the button image again. All badge display goes through one helper
 * that maps badge variants onto the view's visibility and count.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.FeatureUiModel
import app.binding.CaldeFenFeatureBinding
import ru.caldefen.presentation.view.caldefen.CaldeFenFeature
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The predicate accepts every element that is a FeatureUiModel, and the callback receives the
 * whole model rather than an identifier.
 */
internal fun createFeatureButtonDelegate(
    onFeatureClicked: (FeatureUiModel) -> Unit
): AdapterDelegate<List<FeatureUiModel>> {
    val binder = FeatureBinder(onFeatureClicked)

    return adapterDelegateViewBinding(
        viewBinding = FeatureItemInflater,
        on = { item, _, _ -> item is FeatureUiModel },
        block = binder,
        layoutInflater = FeatureLayoutInflater
    )
}

private object FeatureLayoutInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(v: ViewGroup) = LayoutInflater.from(v.context)
}

private object FeatureItemInflater : Function2<LayoutInflater, ViewGroup, CaldeFenFeatureBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup) =
        CaldeFenFeatureBinding.inflate(layoutInflater, parent, false)
}

private class FeatureBinder(
    private val onFeatureClicked: (FeatureUiModel) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<FeatureUiModel, CaldeFenFeatureBinding>, Unit> {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<FeatureUiModel, CaldeFenFeatureBinding>) {
        scope.onBind()
    }

    private fun AdapterDelegateViewBindingViewHolder<FeatureUiModel, CaldeFenFeatureBinding>.onBind() {
        binding.featureView.setOnFeatureBannerClickListener {
            // item is read at click time, so the callback gets the item bound when the tap
            // happens.
            onFeatureClicked(item)
        }
        // The lambda's list holds the bind payloads; on a full bind it has no Badge entry, so
        // renderFeature runs.
        bind {
            // A badge payload refreshes only the badge; otherwise the whole feature is rebound.
            val badgePayload = it.asSequence().filterIsInstance<FeatureUiModel.Badge>().firstOrNull()
            if (badgePayload != null) {
                bindBadge(badgePayload)
            } else {
                renderFeature()
            }
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<FeatureUiModel, CaldeFenFeatureBinding>.renderFeature() {
        applyFeature()
    }

    /**
     * A full render sets both the button image and the badge, so a recycled view shows nothing
     * from its previous item in either.
     */
    private fun AdapterDelegateViewBindingViewHolder<FeatureUiModel, CaldeFenFeatureBinding>.applyFeature() {
        binding.featureView.let { feature ->
            feature.buttonImage = item.imageUrl
            feature.showBadge(item.badge)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<FeatureUiModel, CaldeFenFeatureBinding>.bindBadge(
        badge: FeatureUiModel.Badge
    ) {
        renderBadge(badge)
    }

    // The badge shown is taken from the current item.
    private fun AdapterDelegateViewBindingViewHolder<FeatureUiModel, CaldeFenFeatureBinding>.renderBadge(
        badge: FeatureUiModel.Badge
    ) {
        binding.featureView.let { feature ->
            feature.showBadge(item.badge)
        }
    }

    /**
     * Empty hides the badge and WithCount shows its count; any other value, including null, leaves
     * the view's badge state as it was.
     */
    private fun CaldeFenFeature.showBadge(badge: FeatureUiModel.Badge?) {
        when (badge) {
            is FeatureUiModel.Badge.Empty -> {
                badgeIsVisible = false
                // Resetting the count along with hiding the badge leaves no earlier count on the
                // view once the badge is hidden.
                badgeCount = 0
            }

            is FeatureUiModel.Badge.WithCount -> {
                badgeIsVisible = true
                badgeCount = badge.count
            }

            else -> Unit
        }
    }
}
