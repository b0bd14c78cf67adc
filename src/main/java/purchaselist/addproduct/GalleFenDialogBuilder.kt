/*
 * Step builder: pass the dialog args to withArgs, then call build to get the factory.
 */
package purchaselist.addproduct

import gallefen.GalleFenFactory

import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs

interface GalleFenDialogBuilder {

    fun withArgs(args: GalleFenDialogArgs): GalleFenDialogBuilder

    fun build(): GalleFenFactory
}
