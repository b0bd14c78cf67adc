/*
 * User actions on the delivery options screen; DeliveryOptionsBinder maps each one to a store
 * action.
 */
package app.effect2

sealed class BinderEvent {
    object OnBack : BinderEvent()
    data class OnAdditionalParamChecked(val code: String) : BinderEvent()
    object OnSubmit : BinderEvent()
    data class OnForStockPackerParamChecked(val code: String, val checked: Boolean) :
        BinderEvent()

    object OnCancel : BinderEvent()
}
