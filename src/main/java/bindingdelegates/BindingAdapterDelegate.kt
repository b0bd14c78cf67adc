package bindingdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The row a view-binding list delegate works on: its binding, its item and its position.
 */
typealias AdapterBindingScope<I, VB> = AdapterDelegateViewBindingViewHolder<I, VB>

/**
 * A list delegate whose rows are view bindings: [initializer] runs once per row holder and
 * registers, through [onBindPayloads], what each bind does.
 */
@Suppress("FunctionName")
inline fun <reified I : T, T, VB : ViewBinding> BindingAdapterDelegate(
    noinline createBinding: (layoutInflater: LayoutInflater, parent: ViewGroup) -> VB,
    noinline onSpecificBind: (item: T, items: List<T>, position: Int) -> Boolean,
    noinline initializer: AdapterBindingScope<I, VB>.() -> Unit,
    noinline layoutInflaterFactory: (parent: ViewGroup) -> LayoutInflater,
): AdapterDelegate<List<T>> = adapterDelegateViewBinding(
    viewBinding = createBinding,
    on = onSpecificBind,
    layoutInflater = layoutInflaterFactory,
    block = initializer,
)

/**
 * Runs [block] on every bind of the row, with the bind's payloads (empty for a full bind).
 */
fun <I, VB : ViewBinding> AdapterBindingScope<I, VB>.onBindPayloads(block: (payloads: List<Any>) -> Unit) =
    bind(block)
