/*
 * Builds the adapter delegate that shows each CardValueUiModel as a gift card row. The library
 * asks Predicate whether it owns an item, then inflates the row with BindingInflater and the
 * inflater from LayoutInflaterProvider. After that it runs the initializer for each new holder,
 * which registers a bind step that loads the item image with Glide.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.GiftCardBinding
import app.cardvalue.CardValueUiModel
import app.functions.Mapper
import com.bumptech.glide.Glide

object ItemBindings {

    //Define ItemsDelegate
    fun createItemDelegate(): AdapterDelegate<List<CardValueUiModel>> = adapterDelegateViewBinding<CardValueUiModel, CardValueUiModel, GiftCardBinding>(
        viewBinding = ItemDelegateInitializer.BindingInflater,
        on = ItemDelegateInitializer.Predicate,
        block = ItemDelegateInitializer,
        layoutInflater = LayoutInflaterProvider
    )


    //Initialize Delegate Items
    private object ItemDelegateInitializer :
        Mapper<AdapterBindingScope<CardValueUiModel, GiftCardBinding>, Unit> {

        // Runs once for each new view holder, before any bind.
        override fun invoke(scope: AdapterBindingScope<CardValueUiModel, GiftCardBinding>) =
            with(scope) {
                defineDelegate()
            }

        private fun AdapterBindingScope<CardValueUiModel, GiftCardBinding>.defineDelegate() {
            // The bind step keeps this scope and reads scope.item on every bind, so a reused
            // holder shows its current item.
            bind(ItemBindFunction(scope = this))
        }


        //Predicate
        object Predicate : (Any?, List<Any?>, Int) -> Boolean {
            override operator fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
                // Position and the rest of the list are ignored; null or any other type gives
                // false.
                return when(item) {
                    is CardValueUiModel -> true
                    else -> false
                }
            }
        }


        //Binding Inflater
        object BindingInflater : (LayoutInflater, ViewGroup) -> GiftCardBinding {
            /**
             * attachToRoot is false because the RecyclerView attaches the row itself.
             */
            override operator fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): GiftCardBinding =
                GiftCardBinding.inflate(layoutInflater, root, false)
        }


        //Item binding functions
        //Bind function
        class ItemBindFunction(private val scope: AdapterBindingScope<CardValueUiModel, GiftCardBinding>) : Mapper<List<Any>, Unit> {
            override fun invoke(payloads: List<Any>) {
                // Payloads are ignored, so a partial update reloads the whole image.
                Glide.with(scope.context).load(scope.item.image).into(scope.binding.ivGiftCardImage)
            }
        }
    }


    // LayoutInflater provider
    object LayoutInflaterProvider : Mapper<ViewGroup, LayoutInflater> {
        override fun invoke(parent: ViewGroup): LayoutInflater {
            return LayoutInflater.from(parent.context)
        }
    }
}
