/*
 * Shows a popup listing tutorial steps in a RecyclerView, built once in init, while setItems
 * replaces the list whenever new steps arrive. Tapping a step closes the popup and hands the step
 * to the optional callback, and onTutorialDismissed goes to the base popup.
 */
package app.selrero

import app.binding.SelreRoPopupBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.di2.TutorialIconRes
import tutorial.items.TutorialItemAdapter as TutorialItemsAdapter
import tutorial.TutorialStep
import ru.caldefen.presentation.popup.BaseSelreRoPopupWindow
import ru.caldefen.presentation.util.adapter.bindAdapter

internal class SelreRoListPopupWindow(
    private val context: Context,
    onItemClick: ((TutorialStep) -> Unit)?,
    onTutorialDismissed: Function0<Unit>
) : BaseSelreRoPopupWindow(context, onTutorialDismissed) {
    /**
     * Dismisses before invoking the callback, so the popup is already closing when the handler
     * runs; a null callback only closes it.
     */
    private val adapter: TutorialItemsAdapter = TutorialItemsAdapter {
        dismiss()
        onItemClick?.invoke(it)
    }

    override fun getBackgroundResId(): Int = TutorialIconRes.scan_and_go_tutorial_background

    init {
        // The adapter field is initialised above, so setupContent can bind it here; the returned
        // binding is not kept.
        setupContent()
        isOutsideTouchable = true
    }

    fun setItems(value: List<TutorialStep>) {
        adapter.items = value
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun setupContent(): SelreRoPopupBinding {
        return SelreRoPopupBinding.inflate(LayoutInflater.from(context)).also { binding ->
            with(binding.tutorialItems) {
                setHasFixedSize(true)
                // qualified so the popup's adapter is used, not the RecyclerView's own
                bindAdapter(this@SelreRoListPopupWindow.adapter, binding)
            }

            binding.closeButton.setOnClickListener { onCloseClick(it) }

            contentView = binding.root
        }
    }
}
