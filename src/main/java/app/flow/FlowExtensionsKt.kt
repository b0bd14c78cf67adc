package app.flow

import app.reactive.Observable
import kotlinx.coroutines.flow.gxszxtbevo_2
import context.GetCachedGiftCardDataUseCase
import context.StoreFactory

/**
 * Преобразует Flow в Observable, собираемый в заданном контексте
 */
fun <T> gxszxtbevo_2<T>.asCachedFlow(context: StoreFactory = GetCachedGiftCardDataUseCase.DEFAULT): Observable<T> {
    // The flow is wrapped by StateFlowAdapter, so the receiver and context are both handed to it;
    // the default context is GetCachedGiftCardDataUseCase.DEFAULT.
    return Observable.create(StateFlowAdapter(context, this))
}
