/*
 * Joins Hilt's ViewModelComponent with the entry point through which HiltViewModelFactory obtains
 * view model factories, adding no members.
 */
package app.di2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ViewModelComponent;

abstract public class ViewModelComponentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
