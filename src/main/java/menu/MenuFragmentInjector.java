package menu;

import ru.caldefen.presentation.screen.menu.MenuFragment;

/**
 * Implemented by the fragment component; the Hilt base of MenuFragment casts its component to this to inject it.
 */
public interface MenuFragmentInjector {
    void inject(MenuFragment fragment);
}
