package viewmodel

import androidx.lifecycle.ViewModel

/** View model initializer. A wrapper class that holds a view model class and the initializer used for that class. */
class ViewModelInitializer<T : ViewModel>(
    /** Gets the class of view model for which this initializer is defined. */
    val clazz: Class<T>,
    /** Gets initializer */
    val initializer: (CreationExtras) -> T
)
