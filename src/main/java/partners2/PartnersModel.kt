/*
 * Render model holding the partner list, empty by default, whose toString labels it Model.
 */
package partners2

import app.order.ui.PartnerUiModel

data class PartnersModel(
    val partners: List<PartnerUiModel> = emptyList()
) {
    override fun toString(): String = "Model(partners=$partners)"
}
