package app.menu.executors

import app.auth.IsLoggedInUseCase
import app.buildconfig.GetBuildConfigUseCase
import app.dispatchers2.AppDispatchers
import app.domain.base.CoroutineUseCase
import app.domain.base.FlowUseCase
import app.domain.base.ResultUseCase
import app.domain.base.SyncUseCase
import app.subscription3.GetSubscriptionIdUseCase
import ru.caldefen.domain.model.taldadex.TaldaDex

/**
 * Holds the use cases MenuStoreExecutor reads through its outer reference; each executor built
 * here shares them.
 */
internal class MenuExecutorsFactory(
    val isLoggedInUseCase: IsLoggedInUseCase,
    val getChatEnabledUseCase: FlowUseCase<Unit, Boolean?>,
    val getFranchiseFeatureEnabledUseCase: CoroutineUseCase<Unit, Boolean>,
    val getCheckPromoFeatureEnabledUseCase: ResultUseCase<Unit, TaldaDex>,
    val subscriptionDetailStore: GetSubscriptionIdUseCase,
    val getSubscribeToChatUnreadCount: FlowUseCase<Unit, Int>,
    val getDigitalChecksEnabledUseCase: CoroutineUseCase<Unit, Boolean>,
    val getPrimeEnabledUseCase: ResultUseCase<Unit, Boolean>,
    val getCheckGiftCardsFeatureEnabledUseCase: CoroutineUseCase<Unit, Boolean>,
    val getFeatureGiftCardBannerIdUseCase: SyncUseCase<Unit, String?>,
    val getSocialLinkUseCase: GetBuildConfigUseCase,
    val getExternalChatUseCase: CoroutineUseCase<Unit, Boolean>,
    private val dispatchers: AppDispatchers,
) {

    /**
     * Each call of the returned function builds a new executor.
     */
    fun createExecutorFactory(): () -> MenuStoreExecutor = { MenuStoreExecutor(this, dispatchers) }
}
