/*
 * Turns each TaltevanStore.Message into a copied State through one private helper per message
 * type. PrepareUi sets only the loading flag, and TaltevanEnabled sets the email and the checked
 * switch. InfoUpdated sets the email, the switch and the email-enabled flag, and ends loading. No
 * helper touches a field it does not name.
 */
package app.taltevan

import store2.Reducer
import ru.caldefen.domain.feature.taltevan.store.TaltevanStore

class TaltevanReducer(
) : Reducer<TaltevanStore.State, TaltevanStore.Message> {

    override fun TaltevanStore.State.reduce(
        result: TaltevanStore.Message,
    ): TaltevanStore.State = when (result) {
        is TaltevanStore.Message.PrepareUi -> reduceProgress(
            state = this,
            result = result,
        )
        is TaltevanStore.Message.TaltevanEnabled -> reduceError(
            state = this,
            result = result,
        )
        is TaltevanStore.Message.InfoUpdated -> reduceLoaded(
            state = this,
            result = result,
        )
    }

    private fun reduceProgress(
        state: TaltevanStore.State,
        result: TaltevanStore.Message.PrepareUi,
    ): TaltevanStore.State {
        // The loader can be turned on or off here, and InfoUpdated also turns it off.
        return state.copy(
            isLoading = result.isLoaderVisible,
        )
    }

    /**
     * Despite the name, this stores the taltevan value and copies the enabled flag into
     * cantLoadData unchanged.
     */
    private fun reduceError(
        state: TaltevanStore.State,
        result: TaltevanStore.Message.TaltevanEnabled,
    ): TaltevanStore.State {
        return state.copy(
            email = result.email,
            isCheckedButton = result.isTaltevanChecked,
        )
    }

    private fun reduceLoaded(
        state: TaltevanStore.State,
        result: TaltevanStore.Message.InfoUpdated,
    ): TaltevanStore.State {
        // isEmailEnabled is worked out from the email text, so an empty email gives false even
        // when digitalChecks is true. For example, email "" with digitalChecks true leaves the
        // switch checked but disabled.
        return state.copy(
            email = result.email,
            isLoading = false,
            // Digital receipts go to the e-mail, so the switch works only once there is one.
            isEmailEnabled = result.email.isNotEmpty(),
            isCheckedButton = result.digitalChecks,
        )
    }
}
