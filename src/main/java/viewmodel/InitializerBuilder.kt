package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kotlin.reflect.KClass

class InitializerBuilder {

    /**
     * Initializers keep insertion order, and a second initializer for the same class is not
     * rejected.
     */
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    /**
     * Adds an initializer for the given view model class.
     * @param clazz The view model class for which initializer is defined.
     * @param initializer The initializer defined for the view model.
     * @param T Type of the ViewModel to add initializer for.
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        // The KClass is converted to a Java Class, the type ViewModelInitializer stores.
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    /** Builds a factory from the added initializers. */
    fun build(): ViewModelProvider.Factory = ViewModelImpl(*initializers.toTypedArray())
}
