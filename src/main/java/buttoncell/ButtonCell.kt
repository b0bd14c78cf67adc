/*
 * Describes one button row for a list and binds it onto an inflated button view. The nested
 * Factory inflates a CellButtonBinding for each row and wraps it in a ViewHolder. That holder
 * reads three dimension sizes once when it is built and reuses them on every bind. bindModel then
 * applies the cell's text, optional tinted start icon, padding, click callback and enabled state.
 */
package buttoncell

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import purchases.history.Model
import app.modules2.ModelViewHolder
import app.ui.binding.CellButtonBinding
import app.ui.ext.getDimensionPixelSize
import app.ui.ext.getTintedDrawable
import app.ui.ext.inflater
import com.qualevan.beagle.common.configuration.Text
import resources.R
import text.bind

data class ButtonCell(
    override val id: String,
    private val text: Text,
    private val isEnabled: Boolean,
    @DrawableRes private val icon: Int?,
    private val onButtonPressed: (() -> Unit)?,
) : Model<ButtonCell> {

    /**
     * A getter rather than a stored value, so each read builds a new Factory.
     */
    override val factory: ModelViewHolder.Factory<ButtonCell> get() = Factory()

    class Factory : ModelViewHolder.Factory<ButtonCell>() {
        override fun createViewHolder(parent: ViewGroup) = ViewHolder(CellButtonBinding.inflate(parent.inflater, parent, false))
    }

    class ViewHolder(private val binding: CellButtonBinding) : ModelViewHolder<ButtonCell>(binding.root) {

        private val itemHorizontalMargin = binding.root.context.getDimensionPixelSize(R.dimen.beagle_item_horizontal_margin)
        private val smallContentPadding = binding.root.context.getDimensionPixelSize(R.dimen.beagle_small_content_padding)
        private val mediumContentPadding = binding.root.context.getDimensionPixelSize(R.dimen.beagle_medium_content_padding)

        @SuppressLint("ClickableViewAccessibility")
        override fun bindModel(model: ButtonCell) {
            with(binding.button) {
                bind(model.text)
                // The icon is tinted with the button's default text color; a null icon yields a
                // null drawable.
                val icon = model.icon?.let { icon ->
                    context.getTintedDrawable(icon, textColors.defaultColor)
                }
                // Passing null for the other sides clears any drawable left by an earlier bind on
                // a reused holder.
                setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                // With an icon, the start padding shrinks to the small value because
                // compoundDrawablePadding already spaces the icon from the text; without one, it
                // matches the end margin.
                setPadding(
                    if (model.icon == null) itemHorizontalMargin else smallContentPadding,
                    paddingTop,
                    itemHorizontalMargin,
                    paddingBottom
                )
                compoundDrawablePadding = mediumContentPadding
                setOnClickListener {
                    // Clicks that arrive while the holder has no adapter position (NO_POSITION)
                    // are dropped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        model.onButtonPressed?.invoke()
                    }
                }
                // setOnClickListener marks the view clickable, so this line runs after it to turn
                // that back off when there is no callback.
                isClickable = model.onButtonPressed != null
                isEnabled = model.isEnabled
            }
        }
    }
}
