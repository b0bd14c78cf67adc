/*
 * Declares one method, inject, which receives the FiltersFragment to fill in.
 */
package app.filters;

import ru.caldefen.presentation.screen.filters.FiltersFragment;

public interface FiltersFragmentInjector {
    void inject(FiltersFragment fragment);
}
