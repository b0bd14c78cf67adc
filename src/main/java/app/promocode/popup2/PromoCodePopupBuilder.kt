/*
 * Builder contract: withArgs returns the builder for chaining, and build produces the popup.
 */
package app.promocode.popup2

import ru.caldefen.domain.feature.ads.promocode.store.PromoCodePopupDialogArgs

interface PromoCodePopupBuilder {
    fun withArgs(args: PromoCodePopupDialogArgs): PromoCodePopupBuilder

    fun build(): PromoCodePopup
}
