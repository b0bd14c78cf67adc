/*
 * Immutable snapshot of form state where every field defaults to empty, null or false, so Model()
 * describes a blank form.
 */
package app.form

data class Model(
    val phone: String = "",
    val userName: String = "",

    val file: String? = null,
    val reason: String = "",
    val fileName: String? = null,

    val filenameIsVisible: Boolean = false,
    val emptyReasonError: Boolean = false,
    val phoneError: Boolean = false,
    val deleteButtonIsVisible: Boolean = false,
    val noAuthFormIsVisible: Boolean = false,
    val isLoading: Boolean = false,
)
