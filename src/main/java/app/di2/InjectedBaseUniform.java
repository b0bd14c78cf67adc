package app.di2;

import app.ui.base.AuthorizationHandler;
import app.ui.base.DependencyHolder;
import context.ContextUtils;
import generated.GeneratedComponent;

/**
 * Component aggregating many entry points, including the app injector and authorization and
 * dependency holders.
 */
abstract public class InjectedBaseUniform implements ContextUtils.EntryPoint,
    dagger.hilt.android.internal.managers.zoijcleaow_2.zoijcleaow_3,
    dagger.hilt.android.internal.managers.lqeggnwhkg_2.iobyxmoadg_2,
    GeneratedComponent,
    AppInjector,
    AuthorizationHandler.EntryPoint,
    DependencyHolder.EntryPoint{
}
