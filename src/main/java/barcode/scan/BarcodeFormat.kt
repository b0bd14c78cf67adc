/*
 * Lists the three barcode kinds an analyzer can be asked for.
 */
package barcode.scan

enum class BarcodeFormat {
    QR,
    CODE,
    MATRIX
}
