/*
 * Static helpers that each store one dependency in a field of MainActivity. They make no checks,
 * so a null argument is stored as is.
 */
package ru.caldefen.presentation.screen.main;

import gk.ActivityNotifier;

import app.navigation2.RootRouter;

import app.environment2.GetBooleanFlagUseCase;

import com.github.terrakok.cicerone.NavigatorHolder;

public final class MainActivityMembersInjector {
  public static void injectActivityNotifier(MainActivity instance, ActivityNotifier activityNotifier) {
    instance.activityNotifier = activityNotifier;
  }

  public static void injectMainViewModelFactory(MainActivity instance,
      MainViewModelFactory mainViewModelFactory) {
    // The factory is stored in the field named assistedFactory, not in one named after its type.
    instance.assistedFactory = mainViewModelFactory;
  }

  public static void injectGetBooleanFlagUseCase(MainActivity instance,
      GetBooleanFlagUseCase getBooleanFlagUseCase) {
    // The flag use case is stored as isDebugPanelEnabledUseCase.
    instance.isDebugPanelEnabledUseCase = getBooleanFlagUseCase;
  }

  public static void injectStateProvider(MainActivity instance, NavigatorHolder stateProvider) {
    // The parameter named stateProvider is the NavigatorHolder and goes to navigatorHolder; the
    // RootRouter below goes to globalRouter.
    instance.navigatorHolder = stateProvider;
  }

  public static void injectRootRouter(MainActivity instance, RootRouter rootRouter) {
    instance.globalRouter = rootRouter;
  }

  public static void injectMainActionNotifier(MainActivity instance, MainActionNotifier mainActionNotifier) {
    instance.mainActionNotifier = mainActionNotifier;
  }

  public static void injectNavigationLinkDispatcher(MainActivity instance, NavigationLinkDispatcher dispatcher) {
    instance.navigationLinkDispatcher = dispatcher;
  }
}
