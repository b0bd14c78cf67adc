package app.debug

import fb.BeagleImplementation

/**
 * Holds the shared [BeagleImplementation]; it must be set before it is read.
 */
object ImplementationHolder {

    /**
     * Reading it unset throws UninitializedPropertyAccessException, and it can be reassigned
     * later.
     */
    lateinit var implementation: BeagleImplementation
}
