/*
 * Render model holding the page URL, empty by default; toString prints only that URL.
 */
package app.legal.injection

data class LegalInformationModel(
    val url: String = ""
) {
    override fun toString(): String = "Model(url=$url)"
}
