/*
 * Reduces executor results into new legal-information state. A Site result yields a copy of the
 * current state with url replaced and all other fields unchanged.
 */
package legalinformation

import store2.Reducer
import ru.caldefen.domain.feature.legalinformation.store.LegalInformationStore

class ScreenComponent(
) : Reducer<LegalInformationStore.State, LegalInformationStoreFactory.Result> {

    override fun LegalInformationStore.State.reduce(
        result: LegalInformationStoreFactory.Result,
    ): LegalInformationStore.State =
        when (result) {
            is LegalInformationStoreFactory.Result.Site -> copy(
                url = result.url
            )
        }
}
