/*
 * Supplies the gift cards category key, one fixed string in every environment.
 */
package storeconfig

import app.domain.base.SyncUseCase

class GetGiftCardsCategoryUseCase : SyncUseCase<Unit, String>() {

    override fun run(parameters: Unit): String {
        return "giftcards"
    }
}
