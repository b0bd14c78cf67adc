/*
 * Partners view. It sets up the header and the list once in init, forwards back taps and item
 * clicks as intents, and replaces the adapter items on every rendered model.
 */
package partners2

import app.items.PartnersAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PartnersBinding
import okhttp3.internal.toImmutableList
import partners2.PartnersIntent.InfoClick
import partners2.PartnersIntent.OpenPartner
import app.di2.ResourceIds
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

class PartnersViewHolder(binding: () -> PartnersBinding) :
    BaseMviView<PartnersBinding, PartnersModel, PartnersIntent>(binding) {

    /**
     * Created lazily on first access, which is the bindAdapter call in init.
     */
    private val adapter by lazy(::createAdapter)

    init {
        with(binding()) {
            header.title.text = context.getString(ResourceIds.partners)
            // A back tap emits InfoClick, which the binder turns into Dismiss.
            header.backIcon.setOnClickListener { emitEvent(InfoClick) }
            partnersList.layoutManager = LinearLayoutManager(context)
            partnersList.bindAdapter(adapter, this)
        }
    }

    override fun renderModel(binding: PartnersBinding, model: PartnersModel) {
        // The model's list is converted to an immutable list before being handed to the adapter.
        adapter.setItems(model.partners.toImmutableList())
    }

    /**
     * Each item click wraps the clicked PartnerUiModel in OpenPartner and emits it.
     */
    private fun createAdapter(): PartnersAdapter = PartnersAdapter {
        emitEvent(OpenPartner(it))
    }
}
