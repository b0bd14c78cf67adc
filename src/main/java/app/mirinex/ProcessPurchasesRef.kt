/*
 * Success branch of getPurchasesCoroutine, which hands the loaded Purchases to the executor's
 * processPurchases.
 */
package app.mirinex

class ProcessPurchasesRef internal constructor(
    private val executor__: app.mirinex.MiriNexExecutor
) {
    internal suspend fun invokeProcessPurchases(p1: ru.caldefen.domain.model.order.Purchases) {
            executor__.processPurchases(p1)
        }
}
