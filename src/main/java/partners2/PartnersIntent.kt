/*
 * View intents: InfoClick carries no data, and OpenPartner carries the tapped PartnerUiModel.
 */
package partners2

import app.order.ui.PartnerUiModel

sealed class PartnersIntent {
    object InfoClick : PartnersIntent()
    data class OpenPartner(val partner: PartnerUiModel) : PartnersIntent()
}
