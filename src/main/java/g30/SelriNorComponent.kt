package g30

import td.Provider

interface SelriNorComponent {
    fun provideBinder(): Provider<SelriNorDialogBinder>
}
