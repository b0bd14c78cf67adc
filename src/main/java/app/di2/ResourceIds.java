package app.di2;

import ru.caldefen.R;

/**
 * String resource ids, one field per R.string name that the code reads.
 */
public final class ResourceIds {
}
