package app.mapper3

import app.mapper.Mapper
import app.state.ScreenModel
import ru.caldefen.domain.feature.profile.store.ProfileStore

/**
 * Copies each profile state field one-to-one into the screen model; a field added to either type
 * must be passed here by hand.
 */
class ReadAllMessagesUseCase : Mapper<ProfileStore.State, ScreenModel> {
    override fun invoke(state: ProfileStore.State): ScreenModel = ScreenModel(
        cards = state.cards,
        authState = state.authState,
        myDiscount = state.myDiscount,
        balance = state.balance,
        discountsNew = state.discountsNew,
        notificationsNew = state.notificationsNew,
        purchases = state.purchases,
        isVisibilityItem = state.isVisibilityItem,
        isLoading = state.isLoading,
    )
}
