/*
 * Pairs each sharing kind with its lowercase string in type.
 */
package app.sharing

enum class ShareType(val type: String) {
    QR("qr"),
    GEO("geo")
}
