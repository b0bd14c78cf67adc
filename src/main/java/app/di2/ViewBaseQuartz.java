package app.di2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewmodel.ViewModelFactoryHelper;
import generated.GeneratedComponent;
import ru.caldefen.presentation.screen.main.MainActivityInjector;
import ru.caldefen.presentation.screen.splash.SplashInjector;
import ru.caldefen.presentation.screen.storyview.SparStoriesActivityComponent;
import components.Binder;

/**
 * Component gathering view-model factory access and the main, splash and stories activity
 * injectors. Removing an interface removes that injection point.
 */
abstract public class ViewBaseQuartz implements Binder,
    ViewModelFactoryHelper.Entry,
    dagger.hilt.android.internal.managers.gxszxtbevo_2.iobyxmoadg_2,
    ViewComponentManager.iobyxmoadg_2,
    GeneratedComponent,
    MainActivityInjector,
    SplashInjector,
    SparStoriesActivityComponent{
}
