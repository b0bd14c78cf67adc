package app.livedata

import app.order.ui.EventLiveData

/** A live value that is delivered once (see [EventLiveData]). */
typealias SingleLiveEvent<T> = EventLiveData<T>
