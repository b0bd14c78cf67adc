package splash.executor

import store2.Reducer
import ru.caldefen.domain.feature.splash.store.SplashStore

internal class SplashReducer : Reducer<SplashStore.State, SplashStore.Result> {
    /**
     * Each result replaces exactly one field; every other field keeps its value through copy.
     */
    override fun SplashStore.State.reduce(result: SplashStore.Result): SplashStore.State =
        when (result) {
            is SplashStore.Result.UpdateDynamicLink -> copy(dynamicLink = result.dynamicLink)
            is SplashStore.Result.UpdateUserName -> copy(userName = result.userName)
        }
}
