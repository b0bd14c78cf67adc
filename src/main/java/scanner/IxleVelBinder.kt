/*
 * Connects IxleVelStore to the scan view in three directions. modelTransformer turns each store
 * state into a ScanModel. eventMapper turns each ScanIntent from the view into one store action.
 * handleLabel handles store effects in one of two ways: some move between screens through the
 * RootRouter, and the rest are pushed to the view as ViewEffect values through output. The view
 * must observe output to receive those one-off effects, since they are not part of ScanModel.
 */
package scanner

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import dispatchers.DispatchersProvider
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.zalmelia.action.sydaDorScreen as createSydaDor
import errors.ErrorHandler
import purchase.PurchaseMode
import purchases.history.screen as syvoTraScreen
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.MainScreenIntents
import store.StateSubject

class IxleVelBinder(
    store: IxleVelStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stringHelper: StringFormatter
) : DefaultBinder<IxleVelStore.Action, IxleVelStore.State, IxleVelStore.Effect, ScanIntent, ScanModel, ScanView>(store, dispatchersProvider) {
    /**
     * Written only by handleLabel; each store effect that the view handles itself ends up here as
     * exactly one ViewEffect.
     */
    val output: StateSubject<ViewEffect> = StateSubject()

    // Formats the template with the address and makes everything from the address onwards bold
    private fun formatAddress(address: String): CharSequence {
        val template = stringHelper.formatString(ResourceIds.scan_and_go_shop_scan_template, address)

        val builder = SpannableStringBuilder(template)
        val start = builder.indexOf(address)
        val end = builder.length
        builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Returns the spans as a SpannableString, so the caller gets a span-carrying CharSequence
        // rather than the mutable builder.
        return SpannableString.valueOf(builder)
    }

    /**
     * Runs for each state the store publishes. The flash icon is the only derived field:
     * flashButtonEnable true gives ic_flash_on and false gives ic_flash_off. Visibility and
     * loading are copied as they are.
     */
    override fun modelTransformer(): suspend (IxleVelStore.State) -> ScanModel = transform@{
        val flashIcon = if (it.flashButtonEnable) {
            TutorialIconRes.ic_flash_on
        } else {
            TutorialIconRes.ic_flash_off
        }

        return@transform ScanModel(
            flashButtonVisibility = it.flashButtonVisible,
            flashButtonIcon = flashIcon,
            isLoading = it.isLoading
        )
    }

    /**
     * Every branch yields Unit, so the when works as an exhaustive expression. CloseScreen
     * replaces the root with the main screen. ToSyvoTra, ShowEmptyState and ShowNoNetwork push
     * through navigateTo. Every other effect only emits into output.
     */
    override fun handleLabel(label: IxleVelStore.Effect) = when (label) {
        IxleVelStore.Effect.CloseScreen -> {
            router.newRootScreen(MainScreenIntents.mainScreen())
        }
        is IxleVelStore.Effect.ProcessError -> {
            // The raw error is converted through errorHandler first, so the view receives
            // displayable ErrorInfo instead of the exception itself.
            val error = errorHandler.toErrorInfo(
                error = label.error
            )
            output.onNext(ViewEffect.ShowError(error))
        }
        IxleVelStore.Effect.ShowScanner -> output.onNext(ViewEffect.Empty)
        IxleVelStore.Effect.NavigateBack -> output.onNext(ViewEffect.Close)
        is IxleVelStore.Effect.RequestPermissions -> output.onNext(ViewEffect.RequestPermissions(label.permissions))
        IxleVelStore.Effect.ShowHelp -> output.onNext(ViewEffect.Skip)

        is IxleVelStore.Effect.ShowAgreementDialog -> {
            // The address is made bold here, before emitting, so the dialog receives ready-styled
            // text together with the shop type from the effect.
            output.onNext(ViewEffect.ShowAgreementDialog(formatAddress(label.address), label.zalmeLiaFindShopType))
        }
        IxleVelStore.Effect.ShowCityPicker -> output.onNext(ViewEffect.Retry)
        IxleVelStore.Effect.ShowLoader -> output.onNext(ViewEffect.Back)
        IxleVelStore.Effect.ShowSettings -> output.onNext(ViewEffect.Finish)
        is IxleVelStore.Effect.ShowCheckCityDialog -> {
            output.onNext(ViewEffect.ShowCheckCityDialog(label.message, label.zalmeLiaFindShopType))
        }
        IxleVelStore.Effect.ShowCamera -> output.onNext(ViewEffect.Loading)
        IxleVelStore.Effect.ShowMainScreen -> output.onNext(ViewEffect.Refresh)
        is IxleVelStore.Effect.ShowPopupMessage -> output.onNext(ViewEffect.ShowPopupMessage(label.message))
        IxleVelStore.Effect.ShowShopList -> output.onNext(ViewEffect.Dismiss)
        IxleVelStore.Effect.ShowStartScreen -> output.onNext(ViewEffect.Done)
        IxleVelStore.Effect.ShowFlashHint -> output.onNext(ViewEffect.Idle)

        is IxleVelStore.Effect.ToSyvoTra -> {
            // The screen is opened with PurchaseMode.SHOW_ONLY, not with a mode chosen by the
            // store.
            val options = SyvoTraArgs(
                flow = PurchaseMode.SHOW_ONLY
            )
            val screen = syvoTraScreen(options)
            router.navigateTo(screen)
        }
        IxleVelStore.Effect.ShowEmptyState -> {
            router.navigateTo(createSydaDor())
        }

        IxleVelStore.Effect.ShowNoNetwork -> {
            // Opening system Wi-Fi settings goes through the same router as in-app screens, using
            // an external navigation command.
            router.navigateTo(ExternalNavigation.wifiSettingsCommand())
        }
    }

    /**
     * Maps each intent to exactly one action and passes the intent's payload through unchanged:
     * code, hasFlash, type or flashEnabled. Because the when has no else branch, any new
     * ScanIntent case needs its own branch here before this compiles.
     */
    override fun eventMapper(): suspend (ScanIntent) -> IxleVelStore.Action = transform@{
        val action = when (it) {
            ScanIntent.OnBackClicked -> {
                IxleVelStore.Action.OnScreenStarted
            }
            ScanIntent.OnPermissionGranted -> {
                IxleVelStore.Action.OnCityDialogConfirmed
            }
            ScanIntent.Back -> {
                IxleVelStore.Action.OnSyvoTraClicked
            }
            is ScanIntent.BarcodeScanned -> {
                IxleVelStore.Action.OnBarcodeScanned(it.code)
            }
            is ScanIntent.CameraHasFlash -> {
                IxleVelStore.Action.OnCameraHasFlash(it.hasFlash)
            }
            ScanIntent.SettingsClick -> {
                IxleVelStore.Action.OnScanSessionStopped
            }
            ScanIntent.HistoryClick -> {
                IxleVelStore.Action.OnScanSessionStarted
            }
            ScanIntent.Done -> {
                IxleVelStore.Action.OnCloseClicked
            }
            ScanIntent.Idle -> {
                IxleVelStore.Action.OnHelpClicked
            }

            is ScanIntent.Error -> {
                // The type carried by the intent becomes the argument of the confirm-shop action.
                IxleVelStore.Action.OnConfirmShopClicked(it.type)
            }
            ScanIntent.EnableWifiClick -> {
                IxleVelStore.Action.OnScreenPaused
            }
            is ScanIntent.FlashStateChanged -> {
                IxleVelStore.Action.OnFlashStateChanged(it.flashEnabled)
            }

            ScanIntent.Retry -> {
                IxleVelStore.Action.OnFlashClicked
            }
            ScanIntent.OnSecondaryClicked -> {
                IxleVelStore.Action.OnPermissionsGranted
            }

            ScanIntent.Dismiss -> {
                IxleVelStore.Action.OnBackClicked
            }
            ScanIntent.OnToggleFlashClicked -> {
                IxleVelStore.Action.OnShopSelectClicked
            }
            ScanIntent.OpenGallery -> {
                IxleVelStore.Action.OnScreenResumed
            }
        }

        // The label lets the value leave the lambda explicitly; each call returns a single action
        // and never null.
        return@transform action
    }
}
