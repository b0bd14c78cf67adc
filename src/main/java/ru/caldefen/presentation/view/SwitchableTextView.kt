/*
 * Pairs a title with a switch and takes their initial state from XML attributes. The checked state
 * defaults to false, and the enabled state defaults to true. The listener property keeps a copy of
 * the listener and installs it on the switch. The other members write straight to the bound views.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.RelativeLayout
import app.R
import app.binding.SwitchableTextBinding

class SwitchableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay declared above init, because initializers and init blocks run in declaration
     * order, and init reads binding.
     */
    private val binding: SwitchableTextBinding =
        SwitchableTextBinding.inflate(layoutInflater(), this, true)

    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SwitchableTextView).withTypedArray {
            title = getString(R.styleable.SwitchableTextView_title)
            // No change listener is installed yet at this point, so the initial state from XML
            // fires no callback.
            setChecked(getBoolean(R.styleable.SwitchableTextView_checked, false))
            // One enabled flag drives both the switch and the title, so they are enabled or
            // disabled together.
            getBoolean(R.styleable.SwitchableTextView_enabled, true).let { isOptionEnabled ->
                setToggleEnabled(isOptionEnabled)
                setMessageEnabled(isOptionEnabled)
            }
        }
    }

    var listener: CompoundButton.OnCheckedChangeListener?
        get() = checkedListener
        set(listener) {
            checkedListener = listener
            binding.checkedSw.setOnCheckedChangeListener(listener)
        }

    var title: String?
        get() = binding.tvTitle.text.toString()
        set(title) {
            binding.tvTitle.text = title
        }

    fun setChecked(isChecked: Boolean) {
        // Once a listener is set, a change made here calls it the same way a user toggle does.
        binding.checkedSw.isChecked = isChecked
    }

    fun setMessageEnabled(isOptionEnabled: Boolean) {
        binding.tvTitle.isEnabled = isOptionEnabled
    }

    fun setToggleEnabled(isOptionEnabled: Boolean) {
        binding.checkedSw.isEnabled = isOptionEnabled
    }


}
