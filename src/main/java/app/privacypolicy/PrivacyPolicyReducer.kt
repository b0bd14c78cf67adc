package app.privacypolicy

import app.di2.ResourceIds
import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore.Result
import ru.caldefen.domain.feature.privacypolicy.store.PrivacyPolicyDialogStore.State

internal class PrivacyPolicyReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State = when (result) {
        // Fills in the resource ids for the texts; the loading flag is left unchanged.
        Result.ShowDialog -> copy(
            titleRes = ResourceIds.privacy_policy_dialog_title,
            descriptionRes = ResourceIds.privacy_policy_dialog_description,
            acceptButtonRes = ResourceIds.privacy_policy_btn_accept,
            cancelButtonRes = ResourceIds.cancel
        )
        // Hide only clears loading; the resource ids set by ShowDialog stay in the state.
        Result.Hide -> copy(loading = false)
        Result.Loading -> copy(loading = true)
    }
}
