/*
 * Defines the commands the main screen can issue as a sealed hierarchy, so a `when` over them can
 * cover every case. Actions without data are singleton objects, and commands that carry data are
 * data classes compared by value.
 */
package ru.caldefen.presentation.screen.main

import ru.caldefen.presentation.screen.container.MainTab

sealed class MainScreenCommand {
    object OpenMainMenu : MainScreenCommand()
    /**
     * The payload defaults to null, so this command can be sent with nothing to process.
     */
    data class ProcessPayload(val payload: MainScreenPayload? = null) : MainScreenCommand()
    object OpenHome : MainScreenCommand()
    object OpenPromotions : MainScreenCommand()
    object OpenCatalog : MainScreenCommand()
    data class ShowAppSettings(val currentTab: MainTab) : MainScreenCommand()
    object OpenCart : MainScreenCommand()
    object OpenProfile : MainScreenCommand()
    object OpenVoiceAssistant : MainScreenCommand()
    object OpenOrders : MainScreenCommand()
    object NavigateBack : MainScreenCommand()
    data class ChangeTabFragmentVisibility(val tab: MainTab) : MainScreenCommand()
    data class NavigateToPurchaseListDetailsScreen(val purchaseListId: String) : MainScreenCommand()
    data class OpenExternalWebScreen(val url: String) : MainScreenCommand()
}
