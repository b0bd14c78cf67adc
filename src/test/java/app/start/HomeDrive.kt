package app.start

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/** Taps, texts and waiting for the home and marketing jobs' tests (HomeAndMarketingJobsTest). */
object HomeDrive {

    /** Lets app time and real time pass until [done] (or 30 s of app time). */
    fun settleUntil(done: () -> Boolean) {
        AppStart.settleUntil(done = done)
    }

    /** The texts under [root], shown or not (a list's rows are laid out by [layOut]). */
    fun texts(root: View): List<String> = buildList {
        fun walk(view: View) {
            if (view is TextView && !view.text.isNullOrBlank()) add(view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
    }

    fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).flatMap { texts(it.window!!.decorView) }

    /** The dialog on the screen that shows [text]. */
    fun dialogWith(text: String): Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && text in texts(it.window!!.decorView) }

    fun <T : View> find(root: View, type: Class<T>): T? = when {
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /** Taps the view that carries [text] under [root] (its first clickable parent), as a user taps a row. */
    fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        generateSequence(checkNotNull(find(root)) { "No '$text' on the screen" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
    }

    /** Lays a list out at a size that holds all its rows, as scrolling through it would. */
    fun layOut(view: View, width: Int = 1080, height: Int = 20_000): View = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }
}
