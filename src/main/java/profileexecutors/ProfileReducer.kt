package profileexecutors

import app.auth2.AuthStatus
import ru.caldefen.domain.feature.profile.store.ProfileStore
import store2.Reducer

/**
 * An authorized snapshot replaces the balance, the counters and the feature flags together; leaving
 * the authorized state clears them and hides the options.
 */
internal class ProfileReducer : Reducer<ProfileStore.State, ProfileStore.Msg> {
    override fun ProfileStore.State.reduce(msg: ProfileStore.Msg): ProfileStore.State = when (msg) {
        is ProfileStore.Msg.ProfileLoadingChanged -> copy(isLoading = msg.isLoading)
        is ProfileStore.Msg.UserStateAuthorizedFetched -> copy(
            authState = AuthStatus.AUTH,
            balance = msg.balance,
            notificationNew = msg.notificationsNew,
            discountsNew = msg.discountsNew,
            optionsIsVisible = true,
            isMyDiscountEnabled = msg.isMyDiscountEnabled,
            isSavedCardsEnabled = msg.isSavedCardsEnabled,
            isPurchasesListEnabled = msg.isPurchasesListEnabled,
        )
        ProfileStore.Msg.UserStateUnauthorized -> ProfileStore.State(authState = AuthStatus.NO_AUTH)
    }
}
