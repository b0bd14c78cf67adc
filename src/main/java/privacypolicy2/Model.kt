/*
 * Dialog render state: a loading flag plus string resource ids for its texts.
 */
package privacypolicy2

data class Model(
    val isLoadingVisible: Boolean,
    val title: Int,
    val description: Int,
    val btnAcceptText: Int,
    val btnReadText: Int,

    )
