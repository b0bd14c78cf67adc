/*
 * Binds the theme radio group to DarkModeState in both directions. renderModel checks the radio
 * that matches the model, and a user's selection becomes a SaveDarkModeState UiAction through
 * emitEvent. Light maps to DARK_MODE_OFF, dark to DARK_MODE_ON and system to DARK_MODE_SYSTEM.
 */
package themeswitch2

import android.widget.RadioGroup
import binding.ThemeSwitchBinding
import app.theme.DarkModeState
import app.theme.DarkModeState.DARK_MODE_OFF
import app.theme.DarkModeState.DARK_MODE_ON
import app.theme.DarkModeState.DARK_MODE_SYSTEM
import ui.binding.BaseMviView
import ru.caldefen.mvi.MviView

class ThemeSwitchViewBinder(
    binding: () -> ThemeSwitchBinding,
) : BaseMviView<ThemeSwitchBinding, ThemeSwitchModel, UiAction>(binding) {

    /**
     * Created once on first use, so the same listener instance is reattached after every render.
     */
    private val checkedListener: RadioGroup.OnCheckedChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            binding().apply {
                // Any checked id other than the three radios falls through without emitting
                // anything.
                when (checkedId) {
                    lightRadio.id -> this@ThemeSwitchViewBinder.emitDarkMode(DARK_MODE_OFF)
                    darkRadio.id -> this@ThemeSwitchViewBinder.emitDarkMode(DARK_MODE_ON)
                    systemRadio.id -> this@ThemeSwitchViewBinder.emitDarkMode(DARK_MODE_SYSTEM)
                }
            }
        }
    }

    private fun emitDarkMode(darkModeState: DarkModeState) {
        darkModeState.run {
            emitEvent(UiAction.SaveDarkModeState(darkModeState))
        }
    }

    override fun renderModel(binding: ThemeSwitchBinding, model: ThemeSwitchModel) {
        // слушатель снимается, чтобы отметка из модели не порождала событие
        binding.themeGroup.setOnCheckedChangeListener(null)
        when (model.darkModeState) {
            DARK_MODE_SYSTEM -> binding.systemRadio.isChecked = true
            DARK_MODE_ON -> binding.darkRadio.isChecked = true
            DARK_MODE_OFF -> binding.lightRadio.isChecked = true
            else -> Unit
        }
        // Reattaching must come after the check above. Reversing the order would emit an event for
        // every rendered state.
        binding.themeGroup.setOnCheckedChangeListener(checkedListener)
    }
}
