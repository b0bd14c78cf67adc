// Stands in for the debug menu library's entry object (the debug menu library is not served): it keeps the modules
// it is given and shows them in a plain drawer (a list in a dialog) over the activity in front; a tap on a list entry
// selects it, on the app info opens the app's system settings, on the log or network list shows its entries.
package com.qualevan.beagle

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.modules2.DebugItem
import bc.draadjrbmk
import bc.lereixgezr_2
import com.qualevan.beagle.common.configuration.Text
import debugmenu.TitledItem
import debugmodules.ActionItem
import debugmodules.AnimationSpeedItem
import debugmodules.AppInfoItem
import debugmodules.BugReportItem
import debugmodules.DebugSectionItem
import debugmodules.DeviceInfoItem
import debugmodules.DividerItem
import debugmodules.LogsItem
import debugmodules.NetworkRequestsItem
import debugmodules.ScreenCaptureActions
import debugmodules.SpacerItem
import debugmodules.TextItem
import java.lang.ref.WeakReference

/**
 * Keeps the last modules given to set and, on show, builds one scrolling list of plain rows for
 * them in a Dialog over the resumed activity, which the lifecycle callbacks hold through a weak
 * reference and drop on pause. Any module type not matched in addRows adds no row. The log and
 * network lists call the lambdas passed to initialize each time their title is tapped open.
 */
object Beagle {

    private var modules: List<DebugItem<*>> = emptyList()
    private var resumedActivity: WeakReference<Activity>? = null
    private var drawer: Dialog? = null
    private var logs: () -> List<String> = { emptyList() }
    private var networkLogs: () -> List<String> = { emptyList() }

    /** Follows the activity in front, so the drawer opens over it; [logs] and [networkLogs] give the lists' lines. */
    fun initialize(application: Application, logs: () -> List<String> = { emptyList() },
                   networkLogs: () -> List<String> = { emptyList() }) {
        this.logs = logs
        this.networkLogs = networkLogs
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity?.get() === activity) resumedActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    fun set(vararg modules: DebugItem<*>) {
        this.modules = modules.toList()
    }

    /** Opens the drawer over the activity in front; false when no activity is in front. */
    fun show(): Boolean {
        val activity = resumedActivity?.get() ?: return false
        hide()
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        modules.forEach { addRows(list, it) }
        drawer = Dialog(activity).apply {
            setContentView(ScrollView(activity).apply { addView(list) })
            setOnDismissListener { if (drawer === this) drawer = null }
            show()
        }
        return true
    }

    /** Closes the drawer; false when it was not open. */
    fun hide(): Boolean {
        val open = drawer?.takeIf { it.isShowing } ?: return false
        drawer = null
        open.dismiss()
        return true
    }

    private fun addRows(list: LinearLayout, module: DebugItem<*>) {
        when (module) {
            is DebugSectionItem -> list.addView(row(list, module.title).apply { setTypeface(typeface, Typeface.BOLD) })
            is TextItem -> list.addView(row(list, text(list, module.text)))
            is ActionItem -> list.addView(Button(list.context).apply { text = text(list, module.text) })
            is AppInfoItem -> list.addView(row(list, "${module.appName} ${module.packageName} ${module.versionName}").apply {
                setOnClickListener {
                    val settings = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings))
                }
            })
            is AnimationSpeedItem -> list.addView(row(list, text(list, module.titleProviderCallback(false))))
            is BugReportItem -> list.addView(row(list, text(list, module.title)))
            is DeviceInfoItem -> list.addView(row(list,
                "${text(list, module.titleText)}: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"))
            is LogsItem -> addEntries(list, module.title, logs)
            is NetworkRequestsItem -> addEntries(list, module.title, networkLogs)
            is ScreenCaptureActions -> list.addView(row(list, text(list, module.title)))
            is DividerItem -> list.addView(View(list.context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1))
            is SpacerItem -> list.addView(View(list.context), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 16))
            is draadjrbmk<*> -> addList(list, module.title, module.itemList) { selectItem(module, it) }
            is lereixgezr_2<*> -> addSelection(list, module)
        }
    }

    private fun <T : TitledItem> selectItem(module: draadjrbmk<T>, item: TitledItem) {
        @Suppress("UNCHECKED_CAST")
        module.onListItemSelected(item as T)
    }

    private fun <T : TitledItem> addSelection(list: LinearLayout, module: lereixgezr_2<T>) {
        val selected = module.itemList.firstOrNull { it.id == module.selectedItemId }
        addList(list, module.title(selected), module.itemList, selected) {
            @Suppress("UNCHECKED_CAST")
            module.onListItemSelected(it as T)
        }
    }

    private fun addList(list: LinearLayout, title: Text, items: List<TitledItem>, selected: TitledItem? = null,
                        onSelected: (TitledItem) -> Unit) {
        list.addView(row(list, text(list, title)).apply { setTypeface(typeface, Typeface.BOLD) })
        items.forEach { item ->
            val label = if (item === selected) "${text(list, item.title)} ✓" else text(list, item.title)
            list.addView(row(list, label).apply { setOnClickListener { onSelected(item) } })
        }
    }

    /** A list's title; a tap shows its entries below it, newest last, or hides them again. */
    private fun addEntries(list: LinearLayout, title: Text, entries: () -> List<String>) {
        val shown = LinearLayout(list.context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(row(list, text(list, title)).apply {
            setOnClickListener {
                if (shown.childCount > 0) shown.removeAllViews()
                else entries().ifEmpty { listOf("—") }.forEach { shown.addView(row(shown, it)) }
            }
        })
        list.addView(shown)
    }

    private fun row(list: LinearLayout, value: CharSequence) = TextView(list.context).apply {
        text = value
        setPadding(24, 12, 24, 12)
    }

    private fun text(list: LinearLayout, value: Text): CharSequence = when (value) {
        is Text.CharSequence -> value.charSequence
        is Text.ResourceId -> list.context.getString(value.resourceId)
    }
}
