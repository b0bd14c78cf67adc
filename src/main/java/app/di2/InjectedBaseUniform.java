/*
 * Abstract class gathering Hilt entry points for the fragment context fix and for building
 * activity-retained and service components, the GeneratedComponent marker, and the app's
 * AppInjector, router provider and dependency holder entry point into one type with no members.
 */
package app.di2;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.ui.base.AuthorizationHandler;
import app.ui.base.DependencyHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

abstract public class InjectedBaseUniform implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent,
    AppInjector,
    AuthorizationHandler.RouterProvider,
    DependencyHolder.EntryPoint{
}
