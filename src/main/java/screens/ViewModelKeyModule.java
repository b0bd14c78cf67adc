package screens;

/**
 * The key of the main tab container's view model in the activity's view model map.
 */
public final class ViewModelKeyModule {

    public static String provide() {
        return "ru.caldefen.presentation.screen.container.MainTabContainerViewModel";
    }
}
