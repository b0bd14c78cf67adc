package app.di2;

import ru.caldefen.R;

/**
 * Drawable resource ids of the tutorial icons and other images, one field per R.drawable name that the code reads.
 */
public final class TutorialIconRes {
}
