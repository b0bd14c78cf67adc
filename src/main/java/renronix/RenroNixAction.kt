package renronix

/**
 * One-shot outcomes sent through the binder's closeSubject.
 */
internal sealed class RenroNixAction {

    object Dismiss : RenroNixAction()
}
