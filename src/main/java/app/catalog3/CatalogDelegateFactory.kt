/*
 * Builds the adapter delegate that shows CatalogUiModel rows in a list of Identifiable items. It
 * inflates ItemCatalogBinding and matches only CatalogUiModel items. Its setup block registers a
 * click listener and a bind callback, and the bind callback fills the title and image.
 */
@file:JvmName("CatalogDelegateFactory")

package app.catalog3

import android.view.LayoutInflater
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCatalogBinding
import app.deeplink.GlideRequestsFactory
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import bindingdelegates.BindingAdapterDelegate
import app.list.diff.Identifiable
import catalog.ui.CatalogUiModel
import image.ImagePlaceholders

/**
 * Returns a delegate for a List<Identifiable> adapter, and listener receives the clicked item.
 */
fun createCatalogDelegate(listener: (CatalogUiModel) -> Unit): AdapterDelegate<List<Identifiable>> =
    BindingAdapterDelegate<CatalogUiModel, Identifiable, ItemCatalogBinding>(
        { layoutInflater, parent ->
            ItemCatalogBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ -> item is CatalogUiModel },
        {
            binding.root.setOnClickListener {
                // NO_POSITION means the holder has no current adapter item, for example while it
                // is being removed, so the click is dropped rather than reporting a stale item.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.invoke(item)
                }
            }
            // Runs on each bind, so item is the model currently bound, and the deferred image load
            // reads it once layout completes.
            bind {
                binding.nameView.text = item.title
                // The image is requested at the item's laid-out width
                binding.root.doOnNextLayout { view ->
                    GlideRequestsFactory
                        .with(context)
                        .load(item.imageUrl)
                        .placeholder(ImagePlaceholders.DEFAULT)
                        .override(view.width)
                        .into(binding.imageView)
                }
            }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
