package app.productlist

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Emits the flow chosen by the latest boolean value of the product list.
suspend fun FlowCollector<Any?>.transform(viewModel: ProductListViewModel, value: Boolean): Any? {
    // True emits every zalviNorEvent value; false emits loadingFlow. Each new value replaces
    // the previous collection.
    return emitAll(if (value) {
        viewModel.zalviNorEvent.map { it }
    } else {
        viewModel.onProductsChanged
        viewModel.loadingFlow
    })
}
