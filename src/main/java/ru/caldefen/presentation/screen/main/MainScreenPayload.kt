/*
 * Parcelable arguments for the main screen, all defaulted, so an empty constructor selects MY_SPAR
 * with no extra action, dialog, deep link, source page or push data.
 */
package ru.caldefen.presentation.screen.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.presentation.navigation.DeepLink
import ru.caldefen.presentation.screen.container.MainTab

@Parcelize
data class MainScreenPayload(
    val selectedTab: MainTab = MainTab.MY_SPAR,
    val extraAction: MainScreenKind = MainScreenKind.NONE,
    val extraData: String? = null,
    val dialogData: DialogData? = null,
    val deepLink: DeepLink = DeepLink.None,
    val fromPage: AnalyticsPage? = null,
    val pushData: PushData? = null
) : Parcelable
