/*
 * Connects PartnersStore to the partners view. Store state becomes a PartnersModel, view intents
 * become store actions, and store effects become router navigation. Partners are turned into
 * PartnerUiModel on the way out and back into Partner on the way in. The name is resolved from a
 * string array only in the outgoing direction.
 */
package partners2

import android.net.Uri
import dispatchers.DispatchersProvider
import app.order.ui.PartnerUiModel
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import partners2.PartnersIntent.InfoClick
import partners2.PartnersIntent.OpenPartner
import app.di2.ArrayResources
import ru.caldefen.domain.feature.partners.store.PartnersStore
import ru.caldefen.domain.model.Partner
import ru.caldefen.mvi.DefaultBinder
import app.deeplink.StringFormatter as PriceTextFormatter

class PartnersBinder(
    store: PartnersStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
    private val stringHelper: PriceTextFormatter
) : DefaultBinder<PartnersStore.Action, PartnersStore.State, PartnersStore.Effect, PartnersIntent, PartnersModel, PartnersViewHolder>(
    store, dispatchersProvider
) {

    /**
     * Each state emission rebuilds the whole list and keeps the store's partner order.
     */
    override fun modelTransformer(): suspend (PartnersStore.State) -> PartnersModel = { state ->
        PartnersModel(state.partners.map(::mapPartner))
    }

    override fun eventMapper(): suspend (PartnersIntent) -> PartnersStore.Action = {
        when (it) {
            is OpenPartner -> PartnersStore.Action.OpenPartner(mapItemToPartner(it.partner))
            // The header back icon emits InfoClick, so a back tap reaches the store as Dismiss.
            InfoClick -> PartnersStore.Action.Dismiss
        }
    }

    /**
     * Exit closes the screen through router.exit, and OpenSite opens the effect's URL with an
     * external view command.
     */
    override fun handleLabel(label: PartnersStore.Effect) {
        when (label) {
            PartnersStore.Effect.Exit -> {
                router.exit()
            }
            is PartnersStore.Effect.OpenSite -> {
                router.navigateTo(ExternalNavigation.viewUrlCommand(label.url))
            }
        }
    }

    /**
     * Precondition: name must parse as an integer inside the partners_names bounds, or toInt or
     * the array access throws.
     */
    private fun mapPartner(partner: Partner): PartnerUiModel {
        return with(partner) {
            PartnerUiModel(
                // The partner name holds an index into the partners_names array
                this@PartnersBinder.stringHelper.getStringArray(ArrayResources.partners_names)[name.toInt()],
                Uri.parse(imageUrl),
                url
            )
        }
    }

    /**
     * The displayed name is passed through unchanged, so the rebuilt Partner carries the resolved
     * array string rather than the index.
     */
    private fun mapItemToPartner(item: PartnerUiModel): Partner {
        return with(item) {
            Partner(
                name,
                imageUri.toString(),
                url
            )
        }
    }
}
