/*
 * Builds a ValroRioUiModel from store state: the three texts pass straight through, each clear
 * button shows only when its own text is non-empty, and Next is enabled when any text is
 * non-empty.
 */
package valrorio.mapping

import app.giftcard.ValroRioUiModel
import fe.Mapper
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore

class ValroRioMapper :
    Mapper<
        ValroRioStore.State,
        ValroRioUiModel,
    > {

    /**
     * For example, empty to and from texts with a congratulation of "Hi" still yield true.
     */
    private val ValroRioStore.State.hasAnyText
        get() =
            toWhomText.isNotEmpty() ||
                fromWhomText.isNotEmpty() ||
                congratulationsText.isNotEmpty()

    override operator fun invoke(state: ValroRioStore.State) =
        ValroRioUiModel(
            isLoading = state.loading,
            toText = state.toWhomText,
            fromText = state.fromWhomText,
            congratulationText = state.congratulationsText,
            isNextEnabled = state.hasAnyText,
            isToClearVisible = state.toWhomText.isNotEmpty(),
            isFromClearVisible = state.fromWhomText.isNotEmpty(),
            isCongratulationClearVisible = state.congratulationsText.isNotEmpty(),
        )

}
