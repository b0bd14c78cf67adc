/*
 * Actions the view emits: create with a trimmed non-empty name, close, or empty-name submit.
 */
package app.brarotix.create

public sealed class CreateBraroTixAction {
    public data class OnCreateNewPurchaseList(val newListName: String) : CreateBraroTixAction()
    public object CloseAction : CreateBraroTixAction()
    public object EmptyNameAction : CreateBraroTixAction()
}
