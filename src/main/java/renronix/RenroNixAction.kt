/*
 * Closed set of dialog actions; the binder pushes Dismiss to closeSubject.
 */
package renronix

sealed class RenroNixAction {

    object Dismiss : RenroNixAction()
}
