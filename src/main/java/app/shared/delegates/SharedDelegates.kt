/*
 * Builds an adapter delegate that takes each ItemModel.HeaderItem in a list of Identifiable and
 * shows it with PaymentMethodHeaderBinding. createDelegate passes four function objects to
 * adapterDelegateViewBinding. The matcher picks the items, the inflater provider and binding
 * inflater create the row view, and the config block runs for each new holder. That block is
 * empty, so no item data is ever written into the row and the header shows only what its layout
 * holds.
 */
package app.shared.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentMethodHeaderBinding
import app.list.diff.Identifiable
import app.receipt.items.ItemModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Each call returns a new delegate with a fresh matcher instance, while the other three function
 * objects are stateless singletons shared between calls.
 */
fun createDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<ItemModel.HeaderItem, Identifiable, PaymentMethodHeaderBinding>(
        viewBinding = ViewBindingInflater,
        on = ItemTypeMatcher(),
        block = AdapterBindingConfig,
        layoutInflater = LayoutInflaterProvider
    )
}

/**
 * Функция, определяющая, применим ли делегат для данного элемента.
 * Возвращает true для элементов типа [ItemModel.HeaderItem].
 */
private class ItemTypeMatcher : (Identifiable, List<Identifiable>, Int) -> Boolean {
    override fun invoke(item: Identifiable, items: List<Identifiable>, position: Int): Boolean {
        // The items list and position are ignored, so the match depends only on the item's runtime
        // type.
        return item is ItemModel.HeaderItem
    }
}

/**
 * Функция, создающая инфляцию view-binding для [ItemModel.HeaderItem].
 * Использует [PaymentMethodHeaderBinding].
 */
private object ViewBindingInflater : (LayoutInflater, ViewGroup) -> PaymentMethodHeaderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PaymentMethodHeaderBinding {
        // attachToParent is false because RecyclerView attaches the row itself, while passing
        // parent still lets the root's layout params resolve.
        return PaymentMethodHeaderBinding.inflate(inflater, parent, false)
    }
}

/**
 * Функция-конфигурация, вызываемая при создании нового ViewHolder.
 * Ничего не настраивает.
 */
private object AdapterBindingConfig :
    (AdapterDelegateViewBindingViewHolder<ItemModel.HeaderItem, PaymentMethodHeaderBinding>) -> Unit {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<ItemModel.HeaderItem, PaymentMethodHeaderBinding>) {
    }
}

/**
 * Провайдер layout-inflater для создания view при отображении элемента.
 */
private object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
