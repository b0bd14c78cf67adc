/*
 * Holds the settings for a Boolean switch module: label text, grid, keyline and color values, an
 * insets hook and a change callback, each with a default. Through ValueWrapperModule it reports
 * initialValue as value, hands back onValueChanged as valueFlow, and mirrors isValuePersisted as
 * isPersisted.
 */
package app.beagle.keyline

import app.common.Insets
import app.common.toBeagleText
import app.modules2.ValueWrapperModule
import com.qualevan.beagle.common.configuration.Text

data class DebugSettingsModel(
  val text: (Boolean) -> Text = { "Keyline overlay".toBeagleText() },
  val grid: Int? = defaultGrid,
  val keylinePrimary: Int? = defaultKeylinePrimary,
  val keylineSecondary: Int? = defaultKeylineSecondary,
  val color: Int? = defaultColor,
  val initialValue: Boolean = false,
  override val isEnabled: Boolean = true,
  val isValuePersisted: Boolean = false,
  val applyInsets: ((Insets) -> Insets)? = defaultApplyInsets,
  val onValueChanged: (Boolean) -> Unit = defaultOnValueChanged,
) : ValueWrapperModule<Boolean, DebugSettingsModel> {

  // Declared in the body rather than the constructor, so equals, hashCode, copy and the component
  // functions ignore it, and a copy starts again at false.
  var checked = false

  override val isPersisted get() = isValuePersisted
  override val value get() = initialValue
  override val valueFlow get() = onValueChanged

  // Fixed rather than derived from the arguments, so every instance reports this same id.
  override val id: String = "keylineOverlaySwitch"

  override fun toString() =
    "KeylineOverlaySwitchModule(text=$text, grid=$grid, keylinePrimary=$keylinePrimary, " +
      "keylineSecondary=$keylineSecondary, color=$color, initialValue=$initialValue, isEnabled=$isEnabled, " +
      "isValuePersisted=$isValuePersisted, applyInsets=$applyInsets, onValueChanged=$onValueChanged)"
  
  companion object {
    private val defaultGrid: Int? = null
    private val defaultKeylinePrimary: Int? = null
    private val defaultKeylineSecondary: Int? = null
    private val defaultColor: Int? = null
    private val defaultApplyInsets: ((Insets) -> Insets)? = null
    private val defaultOnValueChanged: (Boolean) -> Unit = { _: Boolean -> /* Do nothing by default */ }
  }
}
