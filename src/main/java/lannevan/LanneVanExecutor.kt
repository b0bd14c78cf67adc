/*
 * Turns intents and bootstrap news into pager-position results for the store. A pager-position
 * intent and the Init news both go through loadPage, which dispatches PagerPositionChanged to the
 * reducer. Refresh changes no state and only publishes the Dismissed label.
 */
package lannevan

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore

internal class LanneVanExecutor(dispatchers: AppDispatchers) :
    SuspendDelegationExecutor<LanneVanStore.Intent, LanneVanStore.News, LanneVanStore.State, LanneVanStore.PagerChange, LanneVanStore.Label>(
        dispatchers
    ) {

    override suspend fun handleIntent(intent: LanneVanStore.Intent, getState: () -> LanneVanStore.State) {
        when (intent) {
            LanneVanStore.Intent.Refresh -> publish(LanneVanStore.Label.Dismissed)
            is LanneVanStore.Intent.OnPagerPositionChanged -> loadPage(intent.pagerPosition)
        }
    }


    /**
     * Init carries a page type, and its enum ordinal becomes the pager index, so reordering that
     * enum changes which page opens.
     */
    override suspend fun handleAction(action: LanneVanStore.News, getState: () -> LanneVanStore.State) {
        when (action) {
            is LanneVanStore.News.Init -> loadPage(action.pageType.ordinal)
        }
    }

    private suspend fun loadPage(page: Int) {
        dispatch(LanneVanStore.PagerChange.PagerPositionChanged(page))
    }
}
