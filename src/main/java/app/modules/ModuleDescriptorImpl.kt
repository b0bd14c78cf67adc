/*
 * Module descriptor that implements ModuleMarker and keeps the resolvers it is given. It holds a
 * cache typed by Store and PackageFragments, created through the storage manager's createCache.
 */
package app.modules

import storage.MeasureParamsMapper
import fragments.PackageFragments
import store2.Store

class ModuleDescriptorImpl(
        storageManager: MeasureParamsMapper,
        private val samWithReceiverResolvers: Iterable<Any>
) : ModuleMarker {
    private val packageCache = storageManager.createCache<Store, PackageFragments>()
}
