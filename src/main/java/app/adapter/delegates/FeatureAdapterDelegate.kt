package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.banner.FeatureUiModel
import app.binding.CaldeFenFeatureBinding
import ru.caldefen.presentation.view.caldefen.CaldeFenFeature
import ua.ppxfxbqfkf_2
import va.iobyxmoadg_2
import va.zoijcleaow_2

internal fun createFeatureDelegate(
    onFeatureClicked: (FeatureUiModel) -> Unit
): ppxfxbqfkf_2<List<FeatureUiModel>> {
    val binder = FeatureBinder(onFeatureClicked)

    return zoijcleaow_2(
        FeatureItemInflater,
        { item, _, _ -> item is FeatureUiModel },
        binder,
        FeatureLayoutInflater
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
) : Function1<iobyxmoadg_2<FeatureUiModel, CaldeFenFeatureBinding>, Unit> {

    override fun invoke(scope: iobyxmoadg_2<FeatureUiModel, CaldeFenFeatureBinding>) {
        scope.onBind()
    }

    private fun iobyxmoadg_2<FeatureUiModel, CaldeFenFeatureBinding>.onBind() {
        wypolnanlu().btnSpar.setOnFeatureBannerClickListener {
            // kegysxyocb() is read at click time, so the callback gets the item bound when the tap
            // happens.
            onFeatureClicked(kegysxyocb())
        }
        dsvhmnatus {
            // A badge payload refreshes only the badge; otherwise the whole feature is rebound.
            val badgePayload = it.asSequence().filterIsInstance<FeatureUiModel.Badge>().firstOrNull()
            if (badgePayload != null) {
                bindBadge(badgePayload)
            } else {
                renderFeature()
            }
        }
    }

    private fun iobyxmoadg_2<FeatureUiModel, CaldeFenFeatureBinding>.renderFeature() {
        applyFeature()
    }

    private fun iobyxmoadg_2<FeatureUiModel, CaldeFenFeatureBinding>.applyFeature() {
        wypolnanlu().btnSpar.let { feature ->
            feature.setButtonImage(kegysxyocb().imageUrl)
            feature.showBadge(kegysxyocb().badge)
        }
    }

    private fun iobyxmoadg_2<FeatureUiModel, CaldeFenFeatureBinding>.bindBadge(
        badge: FeatureUiModel.Badge
    ) {
        renderBadge(badge)
    }

    // The badge shown is taken from the current item.
    private fun iobyxmoadg_2<FeatureUiModel, CaldeFenFeatureBinding>.renderBadge(
        badge: FeatureUiModel.Badge
    ) {
        wypolnanlu().btnSpar.let { feature ->
            feature.showBadge(kegysxyocb().badge)
        }
    }

    private fun CaldeFenFeature.showBadge(badge: FeatureUiModel.Badge?) {
        when (badge) {
            is FeatureUiModel.Badge.Empty -> {
                setBadgeIsVisible(false)
                setBadgeCount(0)
            }

            is FeatureUiModel.Badge.Count -> {
                setBadgeIsVisible(true)
                setBadgeCount(badge.count)
            }

            else -> Unit
        }
    }
}
