package app.gender

import android.content.Context
import app.error2.Gender
import app.di2.ResourceIds
import app.validation.GenderValidator

// Maps a localized gender label to its gender code, or null when it matches neither label.
class GenderMapper(context: Context) : GenderValidator {

  /**
   * Labels are read lazily, so the string resources are only fetched on the first toGenderCode
   * call, not at construction.
   */
  private val maleLabel by lazy { context.getString(ResourceIds.male_gender_russian) }
  private val femaleLabel by lazy { context.getString(ResourceIds.female_gender_russian) }

  /**
   * The male label is checked first, so an input matching both labels maps to the male code; case
   * differences are ignored.
   */
  override fun toGenderCode(gender: String) = when {
    maleLabel.equals(gender, ignoreCase = true) -> maleCode
    femaleLabel.equals(gender, ignoreCase = true) -> femaleCode
    else -> null
  }

  companion object {

    private val maleCode = Gender.MALE.code
    private val femaleCode = Gender.FEMALE.code
  }
}
