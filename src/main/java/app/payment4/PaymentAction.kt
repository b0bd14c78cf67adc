package app.payment4

/**
 * Screen states of the payment flow; only RequestPayment carries data, the formatted price.
 */
sealed class PaymentAction {
    /**Начальное состояние. */
    object Initial : PaymentAction()

    /**Загрузка.*/
    object Loading : PaymentAction()

    /**Ошибка.*/
    object Failure : PaymentAction()

    /**Данные загружены.*/
    object Success : PaymentAction()

    /**
     * Запрос на оплату.
     * @param formattedPrice Цена
     * */
    data class RequestPayment(val formattedPrice: String) : PaymentAction()

    /**Ожидание завершения платежа.*/
    object Pending : PaymentAction()

    /**Платеж прошел*/
    object Completed : PaymentAction()

    /**
     * Has no description, unlike the others; it is separate from Cancelled and Timeout.
     */
    object Dismissed : PaymentAction()

    /**Платеж отменен.*/
    object Cancelled : PaymentAction()

    /**Платеж отменен из-за тайм-аута.*/
    object Timeout : PaymentAction()
}
