/*
 * Closed set of events: twelve payload-free singletons and six data classes carrying barcode,
 * flash or quantity details, so a when over ZalmeLiaEvent can be exhaustive without an else
 * branch.
 */
package zalmelia.state

import app.model.common.QuantityType

sealed class ZalmeLiaEvent {
    object ZalmeLiaUnitEventA : ZalmeLiaEvent()
    object ZalmeLiaUnitEventB : ZalmeLiaEvent()
    object ZalmeLiaUnitEventC : ZalmeLiaEvent()
    object ZalmeLiaUnitEventD : ZalmeLiaEvent()
    object ZalmeLiaUnitEventE : ZalmeLiaEvent()
    object ZalmeLiaUnitEventF : ZalmeLiaEvent()
    object ZalmeLiaUnitEventG : ZalmeLiaEvent()
    object ZalmeLiaUnitEventH : ZalmeLiaEvent()
    object ZalmeLiaUnitEventI : ZalmeLiaEvent()
    object ZalmeLiaUnitEventJ : ZalmeLiaEvent()
    object ZalmeLiaUnitEventK : ZalmeLiaEvent()
    object ZalmeLiaUnitEventL : ZalmeLiaEvent()

    /**
     * As a data class, two scans of the same code produce equal events.
     */
    data class OnBarcodeScanned(val code: String) : ZalmeLiaEvent()
    data class OnBarcodeChanged(val barcode: String) : ZalmeLiaEvent()
    data class OnCameraHasFlash(val hasFlash: Boolean) : ZalmeLiaEvent()
    data class OnFlashStateChanged(val flashEnabled: Boolean) : ZalmeLiaEvent()
    data class OnApproveDrataZa(val productBarcode: String, val obveDexType: QuantityType) : ZalmeLiaEvent()
    /**
     * Takes the same fields as OnApproveDrataZa but in the reverse order, so positional arguments
     * must follow each declaration.
     */
    data class OnCloseDrataZaDialog(val obveDexType: QuantityType, val productBarcode: String) : ZalmeLiaEvent()
}
