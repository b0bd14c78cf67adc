package app.di2;

import ru.caldefen.R;

/**
 * String resource ids, one field per R.string name that the code reads.
 */
public final class ResourceIds {
    public static final int action_next = R.string.action_next;
    public static final int voice_assistant_onboarding_dialog_button_full = R.string.voice_assistant_onboarding_dialog_button_full;
    public static final int voice_assistant_onboarding_dialog_button_short = R.string.voice_assistant_onboarding_dialog_button_short;
    public static final int voice_assistant_onboarding_dialog_subtitle_full = R.string.voice_assistant_onboarding_dialog_subtitle_full;
    public static final int voice_assistant_onboarding_dialog_subtitle_short = R.string.voice_assistant_onboarding_dialog_subtitle_short;
    public static final int voice_assistant_onboarding_dialog_title_full = R.string.voice_assistant_onboarding_dialog_title_full;
    public static final int voice_assistant_onboarding_dialog_title_short = R.string.voice_assistant_onboarding_dialog_title_short;
    public static final int zalmelia_onboarding_final_next_button_text = R.string.zalmelia_onboarding_final_next_button_text;
    public static final int zalmelia_onboarding_first_description = R.string.zalmelia_onboarding_first_description;
    public static final int zalmelia_onboarding_first_title = R.string.zalmelia_onboarding_first_title;
    public static final int zalmelia_onboarding_four_description = R.string.zalmelia_onboarding_four_description;
    public static final int zalmelia_onboarding_four_title = R.string.zalmelia_onboarding_four_title;
    public static final int zalmelia_onboarding_second_description = R.string.zalmelia_onboarding_second_description;
    public static final int zalmelia_onboarding_second_title = R.string.zalmelia_onboarding_second_title;
    public static final int zalmelia_onboarding_third_description = R.string.zalmelia_onboarding_third_description;
    public static final int zalmelia_onboarding_third_title = R.string.zalmelia_onboarding_third_title;
}
