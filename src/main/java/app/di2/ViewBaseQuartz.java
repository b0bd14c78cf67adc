/*
 * Abstract class that makes one type serve as the Hilt activity component, adding entry points for
 * default view-model factories and for building fragment and view components, the
 * GeneratedComponent marker, and the main, splash and stories activity injectors.
 */
package app.di2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import ru.caldefen.presentation.screen.main.MainActivityInjector;
import ru.caldefen.presentation.screen.splash.SplashInjector;
import ru.caldefen.presentation.screen.storyview.SparStoriesActivityComponent;
import dagger.hilt.android.components.ActivityComponent;

abstract public class ViewBaseQuartz implements ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent,
    MainActivityInjector,
    SplashInjector,
    SparStoriesActivityComponent{
}
