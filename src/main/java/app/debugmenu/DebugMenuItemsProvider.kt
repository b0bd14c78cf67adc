/*
 * Assembles the debug menu as a fresh array of debug items: an app info header with a version
 * line, then four section headers, each followed by its items. The provider is itself a function
 * type, so callers run it by invoking it. Every call builds new item objects and calls both
 * injected factories again.
 */
package app.debugmenu

import android.content.Context
import app.modules2.DebugItem
import debugmodules.ActionItem
import debugmodules.AnimationSpeedItem
import debugmodules.AppInfoItem
import debugmodules.BugReportItem
import debugmodules.DebugSectionItem
import app.beagle.keyline.DebugSettingsModel
import debugmodules.DeviceInfoItem
import debugmodules.DividerItem
import debugmodules.LogsItem
import debugmodules.NetworkRequestsItem
import debugmodules.ScreenCaptureActions
import debugmodules.SpacerItem
import debugmodules.TextItem
import com.qualevan.beagle.modules.LifecycleLogListModule
import resources.R
import app.config2.AppConfig
import app.common.toBeagleText

/**
 * Context is read only for the app name string resource. The two factories supply the server
 * section item and the first item of the logs section, which is built from a text label.
 */
internal class DebugMenuItemsProvider(
    private val context: Context,
    private val serverSelectionModuleFactory: ServerSelectionModuleFactory,
    private val clearLogsModuleFactory: ServerSelectionListItemFactory,
) : () -> Array<DebugItem<*>> {

    /**
     * Items are grouped section by section: a section header, then its items, then a SpacerItem,
     * except the last section, which ends with the bug report item. The version line joins three
     * AppConfig values, so build type debug, version name 1.2 and counterTwo 57 give "debug v1.2
     * (57)".
     */
    override fun invoke(): Array<DebugItem<*>> = arrayOf(
        // App Info
        AppInfoItem(
            appName = context.getString(R.string.app_name),
            packageName = AppConfig.applicationId,
            versionName = "${AppConfig.buildType} v${AppConfig.versionName} (${AppConfig.counterTwo})"
        ),

        ActionItem("О приложении".toBeagleText()),
        TextItem("Параметры разработчика".toBeagleText()),
        DividerItem(),

        // Section 1: Common Debug Settings
        DebugSectionItem(
            title = "Общие",
            sectionStyle = DebugSectionItem.SectionStyle.SECTION_HEADER
        ),
        DebugSettingsModel(),
        AnimationSpeedItem(
            titleProviderCallback = { "Замедл.аним.".toBeagleText() }
        ),
        ScreenCaptureActions(
            title = "Инструменты захвата экрана".toBeagleText(),
            makeScreenshotButtonText = "Сделать скриншот".toBeagleText(),
            makeRecordingButtonText = "Запись экрана".toBeagleText(),
            openGalleryButtonText = "Открыть галерею".toBeagleText(),
        ),
        SpacerItem(),

        // Section 2: Server Selection
        DebugSectionItem(
            title = "Сервер",
            sectionStyle = DebugSectionItem.SectionStyle.SECTION_HEADER
        ),
        serverSelectionModuleFactory(),
        SpacerItem(),

        // Section 3: Logs Section
        DebugSectionItem(
            title = "Логи",
            sectionStyle = DebugSectionItem.SectionStyle.SECTION_HEADER
        ),
        clearLogsModuleFactory("Очистить логи".toBeagleText()),
        NetworkRequestsItem("Сетевые запросы".toBeagleText()),
        LogsItem("Логи".toBeagleText()),
        LifecycleLogListModule("Жизненный цикл".toBeagleText()),
        SpacerItem(),

        // Section 4: Misc Section
        DebugSectionItem(
            title = "Другие",
            sectionStyle = DebugSectionItem.SectionStyle.SECTION_HEADER
        ),
        DeviceInfoItem(
            titleText = "Информация об устройстве".toBeagleText()
        ),
        BugReportItem("Сообщить об ошибке".toBeagleText()),
    )

}
