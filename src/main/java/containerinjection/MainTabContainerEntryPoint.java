package containerinjection;

import ru.caldefen.presentation.screen.container.MainTabContainerFragment;

/**
 * Injects the main tab container; the Hilt component that holds the fragment implements it.
 */
public interface MainTabContainerEntryPoint {
    void inject(MainTabContainerFragment fragment);
}
