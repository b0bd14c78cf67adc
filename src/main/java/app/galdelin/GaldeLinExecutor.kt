package app.galdelin

import payment.PaymentType
import payment3.SberPayModel
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import store.BaseStoreExecutor

/**
 * `Executor` чек-аута для БЦ.
 */
internal class GaldeLinExecutor : BaseStoreExecutor() {

	/* Effects */

	/**
	 * Отменить сессию: сообщить об отмене.
	 */
	private fun onCancelZalmeLiaSession(): suspend (Unit) -> Unit = {
		publish(GaldeLinStore.Label.CancelZalmeLiaSession)
	}

	/**
	 * Оплатить через SberPay.
	 */
	private fun handleSberPay(): suspend (Pair<ZalmeLiaFinishSessionModel, SberPayModel>) -> Unit = { (model, sberPay) ->
		processPayment(model, PaymentType.SBER_PAY, deeplink = sberPay.deeplink)
	}

	/**
	 * Оплатить по токену GooglePay.
	 */
	private fun startProcessGooglePayToken(): suspend (ZalmeLiaFinishSessionModel) -> Unit = { model ->
		processPayment(model, PaymentType.PAY)
	}

	/* Subscriptions */

	/**
	 * Обработать доступность GooglePay.
	 */
	private fun onGooglePayAvailable(): suspend (Boolean) -> Unit = ::processCheckGooglePayAvailable

	/**
	 * Обработать ошибку получения токена GooglePay.
	 */
	private fun onGooglePayTokenError(): suspend (Throwable) -> Unit = ::processGooglePayTokenError

	/**
	 * Обработать ошибку оплаты через SberPay.
	 */
	private fun onSberPayError(): suspend (Throwable) -> Unit = ::processSberPayError

	/**
	 * Обработать ошибку оплаты через СБП.
	 */
	private fun onSbpError(): suspend (Throwable) -> Unit = ::processSbpError

	/**
	 * Обработать ошибку.
	 */
	private fun onError(): suspend (Throwable) -> Unit = ::processError
}
