package partners2

import android.net.Uri
import app.dispatchers2.ThemeColors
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
    dispatchersProvider: ThemeColors,
    private val router: RootRouter,
    private val stringHelper: PriceTextFormatter
) : DefaultBinder<PartnersStore.Action2, PartnersStore.State, PartnersStore.Effect, PartnersIntent, PartnersModel, Any>(
    store, dispatchersProvider
) {

    override val stateToModel: suspend (PartnersStore.State) -> PartnersModel = { state ->
        PartnersModel(state.partners.map(::mapPartner))
    }

    override val eventToIntent: suspend (PartnersIntent) -> PartnersStore.Action2 = {
        when (it) {
            is OpenPartner -> PartnersStore.Action2.Select(mapItemToPartner(it.partner))
            InfoClick -> PartnersStore.Action2.Dismiss
        }
    }

    /**
     * Exit closes the screen through the router, and OpenSite hands the URL to external
     * navigation.
     */
    override fun handleLabel(label: PartnersStore.Effect) {
        when (label) {
            PartnersStore.Effect.Exit -> {
                router.exit()
            }
            is PartnersStore.Effect.OpenSite -> {
                router.executeCommand(ExternalNavigation.viewUrlCommand(label.url))
            }
        }
    }

    private fun mapPartner(partner: Partner): PartnerUiModel {
        return with(partner) {
            PartnerUiModel(
                // The partner name holds an index into the partners_names array
                this@PartnersBinder.stringHelper.getStringArray2(ArrayResources.partners_names)[name.toInt()],
                Uri.parse(imageUrl),
                url
            )
        }
    }

    /**
     * This does not reverse mapPartner: name here is the resolved display string, not the original
     * index, so the Partner differs from the one in the store.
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
