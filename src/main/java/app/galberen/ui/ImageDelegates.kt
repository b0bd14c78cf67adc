package app.galberen.ui

import app.banner3.BannerOneBrineRaUiModel
import app.binding.ItemBrineRaOneBinding
import app.list.diff.Identifiable
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Matches only BannerOneBrineRaUiModel items; the layout is inflated without attaching so the
 * RecyclerView attaches it.
 */
fun createImageDelegate(): AdapterDelegate<List<Identifiable>> =
  adapterDelegateViewBinding<BannerOneBrineRaUiModel, Identifiable,
    ItemBrineRaOneBinding>(
    { layoutInflater, root -> ItemBrineRaOneBinding.inflate(layoutInflater, root, false) },
    { item, _, _ -> item is BannerOneBrineRaUiModel }
  ) {
    bind {
      // Runs on every rebind, so a recycled view gets the current item's image.
      binding.imageView.loadImage(item.imageUrl)
    }
  }
