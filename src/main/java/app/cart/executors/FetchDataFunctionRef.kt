package app.cart.executors

/**
 * Takes no arguments, so fetchData can never receive a non-default value here.
 */
class FetchDataFunctionRef(private val receiver: CartExecutor){
    // fetchData is called with its default argument
    suspend operator fun invoke() = receiver.run { fetchData() }
}
