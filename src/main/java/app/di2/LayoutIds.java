package app.di2;

import ru.caldefen.R;

/**
 * Layout resource ids, one field per R.layout name that the code reads.
 */
public final class LayoutIds {
}
