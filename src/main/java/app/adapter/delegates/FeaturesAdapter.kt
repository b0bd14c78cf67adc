package app.adapter.delegates

import androidx.recyclerview.widget.DiffUtil
import app.banner.FeatureUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * The row of feature buttons on the home screen. A change of the badge alone is sent as the new
 * badge, so the row redraws just its badge.
 */
class FeaturesAdapter(
    onFeatureClicked: (FeatureUiModel) -> Unit,
) : AsyncListDifferDelegationAdapter<FeatureUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(createFeatureButtonDelegate(onFeatureClicked))
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeatureUiModel>() {
            override fun areItemsTheSame(oldItem: FeatureUiModel, newItem: FeatureUiModel) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FeatureUiModel, newItem: FeatureUiModel) =
                oldItem == newItem

            override fun getChangePayload(oldItem: FeatureUiModel, newItem: FeatureUiModel): Any? =
                if (oldItem.copy(badge = newItem.badge) == newItem) newItem.badge else null
        }
    }
}
