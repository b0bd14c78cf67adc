/*
 * Copies ProfileStore state into Model field by field without transforming anything; the store's
 * notificationNew feeds notificationsNew.
 */
package app.mapper3

import app.functions.Mapper
import app.state.Model
import ru.caldefen.domain.feature.profile.store.ProfileStore

class ReadAllMessagesUseCase : Mapper<ProfileStore.State, Model> {
    override fun invoke(state: ProfileStore.State): Model = Model(
        isLoading = state.isLoading,
        authState = state.authState,
        optionsIsVisible = state.optionsIsVisible,
        notificationsNew = state.notificationNew,
        discountsNew = state.discountsNew,
        balance = state.balance,
        isMyDiscountEnabled = state.isMyDiscountEnabled,
        isSavedCardsEnabled = state.isSavedCardsEnabled,
        isPurchasesListEnabled = state.isPurchasesListEnabled,
    )
}
