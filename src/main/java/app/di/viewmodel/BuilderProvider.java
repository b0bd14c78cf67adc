/*
 * Creates a ViewModelFactoryHelper.Builder from the application, the ViewModel key set and the
 * lifecycle component builder, passing each one through unchanged.
 */
package app.di.viewmodel;

import android.app.Application;

import builder.LifecycleComponentBuilder;

import java.util.Set;

public final class BuilderProvider {
	public static ViewModelFactoryHelper.Builder get(Application app, Set<String> viewModelKeys, LifecycleComponentBuilder factoryEntryPoint) {
		return new ViewModelFactoryHelper.Builder(app, viewModelKeys, factoryEntryPoint);
	}
}
