/*
 * Holds the page URL and toolbar title, both empty by default; toString prints them under the name
 * Model.
 */
package app.dalritra.injection

data class WebPageModel(
    val url: String = "",
    val title: String = ""
) {
    override fun toString(): String = "Model(url=$url, title=$title)"
}
