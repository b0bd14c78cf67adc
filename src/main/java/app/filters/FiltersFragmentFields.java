/*
 * A static helper that stores a FiltersScreenBuilder directly into a FiltersFragment's
 * componentBuilder field.
 */
package app.filters;

import ru.caldefen.presentation.screen.filters.FiltersFragment;

public final class FiltersFragmentFields {
    public static void injectPresenter(FiltersFragment fragment, FiltersScreenBuilder componentBuilder) {
        fragment.componentBuilder = componentBuilder;
    }
}
