/*
 * Makes view models on request. It picks the first initializer, in the order given, whose class
 * equals the requested class, and runs it with empty creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a view model with the initializer registered for its class.
 */
class ViewModelImpl(private vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is exact class equality, so a subclass of a registered class throws.
        val initializer = initializers.firstOrNull { it.clazz == modelClass }
            ?: throw IllegalArgumentException("No initializer set for ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return initializer.initializer(CreationExtras.Empty) as T
    }
}
