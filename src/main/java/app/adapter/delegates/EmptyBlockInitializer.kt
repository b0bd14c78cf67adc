/*
 * Serves as the setup block for placeholder view holders; because it registers no bind callback,
 * every stub item shows the inflated layout unchanged.
 */
package app.adapter.delegates

import app.binding.ShimmerButtonsPanelBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object EmptyBlockInitializer :
    (AdapterDelegateViewBindingViewHolder<HomeBlock.ButtonsPromoStub, ShimmerButtonsPanelBinding>) -> Unit {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<HomeBlock.ButtonsPromoStub, ShimmerButtonsPanelBinding>) {
        // Заглушка: привязывать нечего
    }
}
