/*
 * Display state for the info dialog, with every field empty by default except buttonText, which
 * defaults to null.
 */
package renronix

data class RenroNixModel(
    val title: String = "",
    val subtitle: String = "",
    val text: String = "",
    val buttonText: String? = null,
    val image: String = "",
) {

    override fun toString(): String =
        "Model(title=$title, subtitle=$subtitle, text=$text, buttonText=$buttonText, image=$image)"
}
