package app.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvailableProductBinding
import bindingdelegates.AdapterBindingScope
import bindingdelegates.BindingAdapterDelegate
import app.list.diff.Identifiable
import app.product.state.MeasureType
import app.cart.model.CartProductUiModel
import app.cart4.CartUpdateKind
import app.cart4.ItemState

/**
 * Builds the cart product delegate from a shared inflater, a type check that accepts only
 * CartProductUiModel items, the per-holder setup in ProductBinder and a shared parent inflater
 * provider; the three callbacks go to one ProductBinder, which reuses them for every holder it
 * sets up.
 */
fun createDelegate(
    onItemClick: Function1<CartProductUiModel, Unit>?,
    onFavoriteClick: Function1<CartProductUiModel, Unit>?,
    changeListener: Function5<CartProductUiModel, Double, MeasureType, CartUpdateKind, Boolean, Unit>

) =
    BindingAdapterDelegate<CartProductUiModel, Identifiable, AvailableProductBinding>(
        ProductViewInflater.instance,
        { item, _, _ -> item is CartProductUiModel },
        ProductBinder(onItemClick, onFavoriteClick, changeListener)::invoke,
        ParentInflaterProvider.instance,
    )

private fun AdapterBindingScope<CartProductUiModel, AvailableProductBinding>.handleClick(
    onClick: Function1<CartProductUiModel, Unit>?,
    view: View
) {
    // NO_POSITION means the holder is no longer tied to an adapter row, so the click is dropped
    // instead of reporting a stale item; a null onClick also does nothing.
    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onClick?.invoke(item)
}

private class ProductViewInflater : Function2<LayoutInflater, ViewGroup, AvailableProductBinding> {
    /**
     * False keeps the row unattached to root, because RecyclerView attaches item views itself.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): AvailableProductBinding =
        AvailableProductBinding.inflate(layoutInflater, root, false)

    companion object {
        // One stateless instance is shared by every delegate that createDelegate builds.
        val instance = ProductViewInflater()
    }
}

class ParentInflaterProvider : Function1<ViewGroup, LayoutInflater> {
    /**
     * Takes the inflater from the parent's context, so rows are inflated with that context.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    companion object {
        val instance = ParentInflaterProvider()
    }
}

private class PayloadsHandler(
    private val binding: AdapterBindingScope<CartProductUiModel, AvailableProductBinding>
) : Function1<List<*>, Unit> {
    /**
     * An empty payload list means a full bind of favorite, change state and product; a non-empty
     * list only applies the changes in applyPayloads.
     */
    override fun invoke(payloads: List<*>) =
        if (payloads.isEmpty())
            binding.bindProduct(binding.item) else
            binding.applyPayloads(payloads)
}

private class ChangeListener(
    private val binding: AdapterBindingScope<CartProductUiModel, AvailableProductBinding>,
    private val changeListener: Function5<CartProductUiModel,Double,MeasureType,CartUpdateKind,Boolean,Unit>
): Function5<CartProductUiModel, Double, MeasureType, CartUpdateKind, Boolean, Unit> {
    override fun invoke(
        item: CartProductUiModel,
        newValue: Double,
        measureType: MeasureType,
        changeState: CartUpdateKind,
        cludAddToCart: Boolean) {

        if (binding.bindingAdapterPosition != RecyclerView.NO_POSITION)
            // The incoming item is replaced by binding.item, the model bound to this holder at
            // call time, and the call is skipped once the holder has no adapter position.
            changeListener.invoke(binding.item,newValue,measureType,changeState,cludAddToCart)

    }

}

private class FavoriteClickHandler (
    private val binding: AdapterBindingScope<CartProductUiModel, AvailableProductBinding>,
    private val onFavoriteClick: Function1<CartProductUiModel, Unit>?
) : Function0<Unit> {
    override fun invoke() {
        // Uses the same position guard as handleClick, so a favorite tap on a detached row is
        // ignored.
        if (binding.bindingAdapterPosition != RecyclerView.NO_POSITION)
            onFavoriteClick?.invoke(binding.item)
    }
}

// Every payload is a list of changes; only change-state updates are applied to the view.
private fun AdapterBindingScope<CartProductUiModel, AvailableProductBinding>.applyPayloads(
    payloads: List<*>
) {
    // Changes of any kind other than ItemState.Empty fall through the when; for payloads
    // [[ItemState.Empty, ItemState.Empty]] updateChangeState runs twice.
    payloads.forEach { payload ->
        (payload as List<*>).forEach { change ->
            when (change) {
                is ItemState.Empty -> updateChangeState(item)
            }
        }
    }
}

private fun AdapterBindingScope<CartProductUiModel, AvailableProductBinding>.updateChangeState(
    item: CartProductUiModel
) {
    binding.item.run {
        setChangeState(item.changeState)
        // The product is set again only when the state is READY; in any other state only the
        // change state is passed on, and the product set earlier stays.
        if (item.changeState == CartUpdateKind.READY) setProduct(item)

    }
}

private fun AdapterBindingScope<CartProductUiModel, AvailableProductBinding>.bindProduct(
    item: CartProductUiModel
) {
    // A full bind also sets favorite, which updateChangeState leaves untouched.
    binding.item.run {
        setFavorite(item.isFavorite)
        setChangeState(item.changeState)
        setProduct(item)
    }
}

private class ProductBinder(
    private val onClickListener: Function1<CartProductUiModel, Unit>?,
    private val onFavoriteClick: Function1<CartProductUiModel, Unit>?,
    private val changeListener: Function5<CartProductUiModel, Double, MeasureType, CartUpdateKind, Boolean, Unit>
) {
    operator fun invoke(
        binding: AdapterBindingScope<CartProductUiModel, AvailableProductBinding>
    ) {
        // The handlers are created once per holder but read the item only when they fire, so they
        // stay correct after the holder is rebound to another row.
        binding.itemView.setOnClickListener { view -> binding.handleClick(onClickListener, view) }
        binding.binding.item.run {
            // this@ProductBinder is needed because, inside run, a bare changeListener resolves to
            // the property on the binding's item.
            this.changeListener = ChangeListener(binding = binding, changeListener = this@ProductBinder.changeListener)
            onFavoriteClicked = FavoriteClickHandler(binding = binding,onFavoriteClick = onFavoriteClick)
        }
        // PayloadsHandler reads binding.item only when it is invoked, not while the holder is
        // being set up.
        binding.bind(PayloadsHandler(binding))
    }

}
