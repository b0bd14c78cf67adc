/*
 * Forwards received shop data unchanged to the executor's processData.
 */
package shops.reducer

import app.shops3.ShopsData

internal suspend fun ShopsExecutor.processDataReference(shopsData: ShopsData) {
    processData(shopsData)
}
