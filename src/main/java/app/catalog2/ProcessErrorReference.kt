/*
 * Binds a receiver to CatalogExecutor.processError as a suspend (Throwable) -> Unit value, so it
 * can be passed where an error handler is expected.
 */
package app.catalog2

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProcessErrorReference(receiver: Any?) :
  FunctionReferenceImpl(
    2,
    receiver,
    CatalogExecutorsFactory.CatalogExecutors.CatalogExecutor::class.java,
    "processError",
    "processError(Ljava/lang/Throwable;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
  ),
  suspend (Throwable) -> Unit {
  /**
   * Throws ClassCastException if the receiver is not a CatalogExecutor.
   */
  override suspend fun invoke(p1: Throwable) =
    (receiver as CatalogExecutorsFactory.CatalogExecutors.CatalogExecutor).processError(p1)
}
