/*
 * Applies splash updates to the state by returning a copy with one field replaced.
 */
package splash.executor

import store2.Reducer
import ru.caldefen.domain.feature.splash.store.SplashStore

internal class SplashReducer : Reducer<SplashStore.State, SplashStore.Update> {
    /**
     * Each Update case overwrites only its own field, and the receiver state is not modified.
     */
    override fun SplashStore.State.reduce(result: SplashStore.Update): SplashStore.State =
        when (result) {
            is SplashStore.Update.UpdateDynamicLink -> copy(dynamicLinkUri = result.dynamicLinkUri)
            is SplashStore.Update.UpdateUserName -> copy(userName = result.userName)
        }
}
