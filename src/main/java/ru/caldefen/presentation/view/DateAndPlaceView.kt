/*
 * Shows a date line and a place line, each a text with a leading icon, plus an arrow button. The
 * starting text and icons are read once from XML attributes in init. After that, textDate and
 * textPlace read and write the text on the binding, and arrow clicks go to a no-argument lambda.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DateAndPlaceBinding
import ru.caldefen.R

public class DateAndPlaceView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: DateAndPlaceBinding =
        DateAndPlaceBinding.inflate(layoutInflater(), this, true)

    public var textDate: String
        get() = binding.tvDate.text.toString()
        set(value) {
            binding.tvDate.text = value
        }

    public var textPlace: String
        get() = binding.tvPlace.text.toString()
        set(value) {
            binding.tvPlace.text = value
        }

    init {
        // An unset text attribute gives null, which leaves the TextView empty.
        context.obtainStyledAttributes(attrs, R.styleable.DateAndPlaceView).withTypedArray {
            binding.tvDate.text = getString(R.styleable.DateAndPlaceView_text_date)
            // The icon goes in the left slot; a missing attribute gives null, so no icon is shown.
            binding.tvDate.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.styleable.DateAndPlaceView_image_date), null, null, null,
            )
            binding.tvPlace.text = getString(R.styleable.DateAndPlaceView_text_place)
            binding.tvPlace.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.styleable.DateAndPlaceView_image_place), null, null, null,
            )
        }
    }

    public fun setOnArrowClickListener(listener: () -> Unit) {
        // Each call replaces the arrow's earlier listener, because a view keeps only one
        // OnClickListener.
        binding.ivArrow.setOnClickListener { listener.invoke() }
    }
}
