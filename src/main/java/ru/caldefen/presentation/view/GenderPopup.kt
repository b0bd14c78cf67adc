package ru.caldefen.presentation.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import resources.R
import app.model4.getColorFromAttr2

class GenderPopup {

    /**
     * Создает всплывающее окно для выбора пола.
     *
     * @param activity Активность, из которой вызывается всплывающее окно.
     * @param clickListener Слушатель событий нажатия на опции выбора пола.
     * @return Настроенное [PopupWindow] для выбора пола.
     */
    fun createGenderPopup(
        activity: Activity,
        clickListener: (String) -> Unit
    ): PopupWindow {
        val popup = PopupWindow(activity)
        val genderNames = activity.resources.getStringArray(R.array.genders)
        val genderArray = listOf(*genderNames)

        val adapter = ArrayAdapter(
            activity,
            android.R.layout.simple_dropdown_item_1line,
            genderArray
        )
        val listPopupWindow = ListView(activity)
        listPopupWindow.adapter = adapter
        listPopupWindow.setOnItemClickListener { parent, view, position, id ->
            handleGenderClick(
                clickListener,
                genderArray,
                popup,
                parent,
                view,
                position,
                id
            )
        }

        // Below API 30 the width comes from defaultDisplay.getSize; from API 30 it comes from
        // currentWindowMetrics. Both give the width in pixels.
        val width = if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            size.x
        } else {
            activity.windowManager.currentWindowMetrics.bounds.width()
        }
        // Making the popup focusable lets it take key input, so the back key can dismiss it.
        popup.isFocusable = true
        popup.setBackgroundDrawable(ColorDrawable(getColorFromAttr2(activity, R.attr.colorSurface2)))
        // Leaves a 32dp margin: on a 1080px screen at density 2.625, 32dp is 84px, giving a width
        // of 996px.
        popup.width = width - dpToPx(activity, 32)
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.contentView = listPopupWindow
        return popup
    }

    /**
     * Обрабатывает выбор пола из всплывающего окна.
     *
     * @param clickListener Слушатель событий нажатия на опции выбора пола.
     * @param genderArray Список строк с названиями полов.
     * @param popup Всплывающее окно для выбора пола.
     * @param parent Родительское представление.
     * @param view Текущее представление.
     * @param position Позиция выбранного элемента в списке.
     * @param id Идентификатор выбранного элемента.
     */
    private fun handleGenderClick(
        clickListener: (String) -> Unit,
        genderArray: List<String>,
        popup: PopupWindow,
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // position indexes the same list that backs the adapter, so it always matches the row that
        // was tapped.
        val gender = genderArray[position]
        // The listener runs before the popup closes.
        clickListener(gender)
        popup.dismiss()
    }

    /**
     * Конвертирует значение размера из DP в пиксели.
     *
     * @param context Контекст, используемый для доступа к ресурсам дисплея.
     * @param dp Значение размера в DP для конвертации в пиксели.
     * @return Значение размера в пикселях.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        // Truncates toward zero, e.g. 10dp at density 1.5 gives 15px and 3dp at density 1.33 gives
        // 3px.
        return (dp * density).toInt()
    }

    companion object
}
