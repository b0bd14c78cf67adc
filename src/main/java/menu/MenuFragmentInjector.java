package menu;

import ru.caldefen.presentation.screen.menu.MenuFragment;

/**
 * Implemented by the generated component; injects the members of MenuFragment.
 */
public interface MenuFragmentInjector {
    void inject(MenuFragment fragment);
}
