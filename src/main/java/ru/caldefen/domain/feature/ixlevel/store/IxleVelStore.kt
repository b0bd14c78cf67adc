package ru.caldefen.domain.feature.ixlevel.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs
import ru.caldefen.domain.model.zalmelia.ShopQrPayload
import app.sharing.ShareType

/**
 * Стор экрана сканирования магазина
 *
 */
interface IxleVelStore :
    Store<IxleVelStore.Action, IxleVelStore.State, IxleVelStore.Effect> {

    /**
     * Действия, которые может сделать пользователь
     */
    sealed class Action {

        /**
         * Пользователь нажал на кнопку "назад"
         */
        object OnBackClicked : Action()

        /**
         * Пользователь нажал на кнопку "поиск магазина"
         */
        object OnShopSelectClicked : Action()

        /**
         * Пользователь нажал на кнопку "помощь"
         */
        object OnHelpClicked : Action()

        /**
         * Пользователь вернулся на экран
         */
        object OnScreenResumed : Action()

        /**
         * Пользователь покинул экран
         */
        object OnScreenPaused : Action()

        /**
         * Пользователь нажал на кнопку с лампочкой
         */
        object OnFlashClicked : Action()

        /**
         * Пользователь просканировал QR код
         */
        data class OnBarcodeScanned(val code: String) : Action()

        /**
         * Пользователь закрыл экран
         */
        object OnCloseClicked : Action()

        /**
         * Пользователь согласился с городом
         */
        object OnCityDialogConfirmed : Action()

        /**
         * Пользователь нажал на одну из кнопок в диалоге с подтверждением адреса (подходит или не подходит)
         */
        data class OnConfirmShopClicked(val findShopType: ShareType) : Action()

        /**
         * Пользователь нажал кнопку "Все покупки"
         */
        object OnSyvoTraClicked : Action()

        /**
         * Действие, происходящее автоматически при запуске экрана
         */
        object OnScreenStarted : Action()

        /**
         * Действие, происходящее автоматически при определении наличия фонарика у камеры
         */
        data class OnCameraHasFlash(val hasFlash: Boolean) : Action()

        /**
         * Действие, происходящее автоматически при включении или выключении света
         */
        data class OnFlashStateChanged(val flashEnabled: Boolean) : Action()

        /**
         * Действие, происходящее автоматически при успехе получения разрешений
         */
        object OnPermissionsGranted : Action()

        /**
         * Пользователь начал сессию сканирования
         */
        object OnScanSessionStarted : Action()

        /**
         * Пользователь завершил сессию сканирования
         */
        object OnScanSessionStopped : Action()
    }

    /**
     * Состояние компонента
     */
    @Parcelize
    data class State(
        val payload: ShopQrPayload = ShopQrPayload(),
        val flashButtonEnable: Boolean = false,
        val flashButtonVisible: Boolean = false,
        val canStartScanSession: Boolean = false,
        val isLoading: Boolean = false
    ) : Parcelable

    /**
     * Эффекты, которые происходят при обработке действий пользователя
     */
    sealed class Effect {

        /**
         * Произошла ошибка
         */
        data class ProcessError(val error: Throwable) : Effect()

        /**
         * Переход к экрану помощи
         */
        object ShowHelp : Effect()

        /**
         * Закрытие экрана
         */
        object CloseScreen : Effect()

        /**
         * Отображение всплывающего сообщения
         */
        data class ShowPopupMessage(val message: String) : Effect()

        /**
         * Необходимые разрешения
         */
        data class RequestPermissions(val permissions: Array<String>) : Effect()

        /**
         * Диалог подтверждения адреса магазина
         */
        data class ShowAgreementDialog(
            val address: String,
            val zalmeLiaFindShopType: ShareType
        ) : Effect()

        /**
         * Диалог проверки города
         */
        data class ShowCheckCityDialog(
            val message: String,
            val zalmeLiaFindShopType: ShareType
        ) : Effect()

        /**
         * Back navigation, kept separate from CloseScreen so a handler can tell them apart. As an
         * object with no fields, every emission is the same instance, so two back requests in a
         * row are equal values; a consumer that drops repeated equal effects would see only one.
         */
        object NavigateBack : Effect()

        /**
         * Отображение стартового экрана
         */
        object ShowStartScreen : Effect()

        /**
         * Отображение главного экрана
         */
        object ShowMainScreen : Effect()

        /**
         * Отображение сканера
         */
        object ShowScanner : Effect()

        /**
         * Просьба включить фонарик
         */
        object ShowFlashHint : Effect()

        /**
         * Отображение загрузчика
         */
        object ShowLoader : Effect()

        /**
         * Отображение отсутствия сети
         */
        object ShowNoNetwork : Effect()

        /**
         * Отображение камеры
         */
        object ShowCamera : Effect()

        /**
         * Переход к выбору города
         */
        object ShowCityPicker : Effect()

        /**
         * Переход к списку магазинов
         */
        object ShowShopList : Effect()

        /**
         * Отображение пустого состояния
         */
        object ShowEmptyState : Effect()

        /**
         * Переход на экран с историей покупок
         */
        data class ToSyvoTra(val args: SyvoTraArgs) : Effect()

        /**
         * Переход к настройкам
         */
        object ShowSettings : Effect()
    }

    /**
     * Действия, которые мы отобразим пользователю в состоянии компонента
     */
    sealed class StateUpdate {

        /**
         * Состояние кнопки вспышки
         */
        data class FlashButtonUpdate(val isEnable: Boolean) : StateUpdate()

        /**
         * Видимость кнопки вспышки
         */
        data class FlashButtonVisibilityUpdate(val isVisible: Boolean) : StateUpdate()

        /**
         * Состояние загрузчика
         */
        data class Loader(val isVisible: Boolean) : StateUpdate()

        /**
         * Обновление данных магазина в состоянии
         */
        data class ShopQrPayloadUpdated(val payload: ShopQrPayload) : StateUpdate()

        /**
         * Готовность к сессии сканирования
         */
        data class CanStartScanSession(val canStartScanSession: Boolean) : StateUpdate()
    }

    /**
     * A completion signal whose only case is Done, which carries no result or error. It is not one
     * of the Store type parameters, which are Action, State and Effect. Because the class is
     * sealed, a when over it is exhaustive with just the Done branch. Adding a case here will make
     * every such when expression fail to compile until it handles the new case.
     */
    sealed class Ready {
        /**
         * Действие произошло
         */
        object Done : Ready()
    }
}
