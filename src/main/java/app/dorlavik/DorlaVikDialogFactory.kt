/*
 * Maps a first-click flag to onboarding dialog text, choosing between a full and a short set of
 * three strings read from the given Context.
 */
package app.dorlavik

import android.content.Context
import fe.Mapper
import app.di2.ResourceIds
import xc0.DorlaVikDialogModel

class DorlaVikDialogFactory(
    private val context: Context
) : Mapper<Boolean, DorlaVikDialogModel> {
    override fun invoke(isFirstClick: Boolean): DorlaVikDialogModel {
        // True gives the full title, subtitle and button text and false the short ones; all three
        // strings are resolved again on every call.
        return if (isFirstClick) {
            DorlaVikDialogModel(
                title = context.getString(ResourceIds.voice_assistant_onboarding_dialog_title_full),
                subtitle = context.getString(ResourceIds.voice_assistant_onboarding_dialog_subtitle_full),
                buttonText = context.getString(ResourceIds.voice_assistant_onboarding_dialog_button_full)
            )
        } else {
            DorlaVikDialogModel(
                title = context.getString(ResourceIds.voice_assistant_onboarding_dialog_title_short),
                subtitle = context.getString(ResourceIds.voice_assistant_onboarding_dialog_subtitle_short),
                buttonText = context.getString(ResourceIds.voice_assistant_onboarding_dialog_button_short)
            )
        }
    }
}
