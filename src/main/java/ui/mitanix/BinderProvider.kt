package ui.mitanix

interface BinderProvider {
    val binder: td.iobyxmoadg_2<MitaNixDialogBinder>
}
