package ru.caldefen.presentation.screen.main

import com.github.terrakok.cicerone.Screen
import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogArgs
import ru.caldefen.presentation.screen.container.MainTab

/**
 * Действия экрана [MainScreen]
 */
sealed class MainAction {
    /**
     * Подтвердить почту
     */
    data class VerifyEmail(val email: String) : MainAction()

    /**
     * Перейти на экран описания push-уведомлений
     */
    data class PushDescription(val msg: String) : MainAction()

    /**
     * Показать квиз
     */
    data class ShowQuizDialog(val dialogData: DialogData): MainAction()

    /**
     * Перейти на таб
     *
     * @param popBackStackToRoot сбросить стек экранов таба до корневого
     */
    data class ShowTab(
        val tab: MainTab,
        val popBackStackToRoot: Boolean,
    ) : MainAction()

    /**
     * Перейти на таб
     *
     * @param tab          таб
     * @param screens   список экранов, который нужно отобразить поверх таба
     */
    data class ChangeSelectedTab(
        val tab: MainTab,
        val screens: List<Screen>,
    ) : MainAction()

    // нужно открыть таб, но не переходить на него
    data class MakeMainTabFragmentVisible(
        val tab: MainTab,
    ) : MainAction()

    /**
     * Показать диалог быстрой доставки
     */
    data class ShowFastDeliveryDialog(val dialogArgs: FastDeliveryDialogArgs) : MainAction()

    /**
     * Показать QR-код карты
     */
    data class ShowQrCode(
        val cardNumber: String,
        val bonuses: Double?
    ) : MainAction()

    /**
     * Сбросить
     */
    object Reset : MainAction()

    /**
     * Показать диалог 'Этот список покупок доступен вам'
     */
    data class ShowDialogPurchaseListSharedWithYou(val dialogArgs: PurchaseListSharedWithYouDialogArgs) : MainAction()

    /**
     * Закрыть
     */
    object Close: MainAction()
}
