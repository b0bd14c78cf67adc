/*
 * Maps privacy policy dialog effects to state: showing fills in the dialog's text resource ids,
 * and the other two listed effects switch the loading indicator.
 */
package app.privacypolicy

import app.di2.ResourceIds
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore.Effect
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore.State
import store2.Reducer

internal class PrivacyPolicyReducer : Reducer<State, Effect> {
    override fun State.reduce(msg: Effect): State = when (msg) {
        // The read button takes the shared cancel text rather than a dialog-specific one.
        Effect.ShowDialog -> copy(
            title = ResourceIds.privacy_policy_dialog_title,
            description = ResourceIds.privacy_policy_dialog_description,
            btnAcceptText = ResourceIds.privacy_policy_btn_accept,
            btnReadText = ResourceIds.cancel
        )
        Effect.Hide -> copy(isLoadingVisible = false)
        Effect.Loading -> copy(isLoadingVisible = true)
        // The other messages mark steps of the dialog's flow and leave the state as it is.
        else -> this
    }
}
