package app.di2;

import ru.caldefen.R;

/**
 * Drawable resource ids of the tutorial icons and other images, one field per R.drawable name that the code reads.
 */
public final class TutorialIconRes {
    public static final int zalmelia_onboarding_first_picture = R.drawable.zalmelia_onboarding_first_picture;
    public static final int zalmelia_onboarding_four_picture = R.drawable.zalmelia_onboarding_four_picture;
    public static final int zalmelia_onboarding_second_picture = R.drawable.zalmelia_onboarding_second_picture;
    public static final int zalmelia_onboarding_third_picture = R.drawable.zalmelia_onboarding_third_picture;
}
