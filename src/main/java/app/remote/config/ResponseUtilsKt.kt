/*
 * Extensions that turn a BasicResponse into its payload, a Warning or a Result, and treat only
 * result == true as success. On failure, buildError turns the ErrorResponse into a Throwable. On
 * success, buildWarning reduces the warnings to one Warning.
 */
package app.remote.config

import app.error2.CheckoutError
import app.result.Result
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.base.ErrorResponse
import ru.caldefen.data.remote.response.common.WarningDto
import ru.caldefen.domain.exception.SubscriptionAutoRenewalException
import ru.caldefen.domain.model.common.Warning

fun <T> BasicResponse<T>.requireSuccess(
    errorFactory: ((ErrorResponse) -> Throwable)? = null
): T {
    // A null result counts as failure, the same as false.
    if (result != true) throw error.buildError(errorFactory)
    // Unlike getRequiredBody, this does not reject a null data.
    return data as T
}

fun <T> BasicResponse<T>.extractWarning(
    errorFactory: ((ErrorResponse) -> Throwable)? = null,
    warningSelector: ((List<WarningDto>) -> WarningDto?)? = null
): Warning {
    if (result == true) return warnings.buildWarning(warningSelector)
    throw error.buildError(errorFactory)
}

fun <T> BasicResponse<T>.requireNonEmptyWarnings(
    errorFactory: ((ErrorResponse) -> Throwable)? = null
): T {
    if (result != true) throw error.buildError(errorFactory)
    // Any warning on a successful response becomes an exception, whose message comes from the
    // Warning built from the first entry.
    if (!warnings.isNullOrEmpty())
        throw SubscriptionAutoRenewalException(warnings.buildWarning().message)
    return data as T
}

fun <T> BasicResponse<T>.getBody(
    errorFactory: ((ErrorResponse) -> Throwable)? = null
): T {
    if (result != true) throw error.buildError(errorFactory)
    return data as T
}

private fun <T> BasicResponse<T>.hasBody(): Boolean = (result == true && data != null)

fun <T, R> BasicResponse<T>.mapBody(
    mapper: (T, Warning) -> R,
    errorFactory: ((ErrorResponse) -> Throwable)?,
    warningSelector: ((List<WarningDto>) -> WarningDto?)?
): R {
    // A successful response with null data also lands here; error may then be null, which gives a
    // DomainException with null message and code.
    if (!hasBody()) {
        throw error.buildError(errorFactory)
    }
    return mapper.invoke(requireNotNull(data), warnings.buildWarning(warningSelector))
}

fun <T, R> BasicResponse<T>.toResult(
    mapper: (T, Warning) -> R,
    errorFactory: ((ErrorResponse) -> Throwable)?,
    warningSelector: ((List<WarningDto>) -> WarningDto?)?
): Result<R> {
    if (hasBody()) {
        return Result.success(
            mapper.invoke(requireNotNull(data), warnings.buildWarning(warningSelector))
        )
    }
    return Result.failure(error.buildError(errorFactory))
}

fun <T> BasicResponse<T>.getRequiredBody(
    errorFactory: ((ErrorResponse) -> Throwable)? = null
): T {
    if (!hasBody()) {
        throw error.buildError(errorFactory)
    }
    return requireNotNull(data)
}

private fun ErrorResponse?.buildError(
    errorFactory: ((ErrorResponse) -> Throwable)?
): Throwable {
    // The factory is called only when an ErrorResponse exists. Otherwise the fallback
    // DomainException takes that response's message and code, or nulls.
    val customError = this?.let { response ->
        errorFactory?.invoke(response)
    }
    return customError ?: DomainException(
        this?.message,
        this?.code
    )
}

private fun List<WarningDto>?.buildWarning(
    warningSelector: ((List<WarningDto>) -> WarningDto?)? = null
): Warning {
    if (this == null) return Warning.Empty.EMPTY
    val selectedByCode = warningSelector?.invoke(this)
    // A selected warning wins over the first entry. An empty list leaves both text and code empty,
    // which ends in Warning.Empty.EMPTY.
    val warning = selectedByCode ?: firstOrNull()
    val warningText = warning?.message ?: ""
    val warningCode = warning?.code ?: ""
    return when {
        // This is checked before the generic branch, so an overflow-limit code with text becomes
        // DailyLimit.
        warningCode == CheckoutError.TpOverflowLimit.code && warningText.isNotBlank() -> {
            Warning.DailyLimit(warningText, warningCode)
        }

        warningText.isNotBlank() && warningCode.isNotBlank() -> {
            Warning.WithCodeAndMessage(warningText, warningCode)
        }

        // This branch is reached only when the text or the code is blank.
        warningCode == CheckoutError.IntervalNotAvailable.code -> {
            Warning.Interval(warningText, warningCode)
        }

        else -> Warning.Empty.EMPTY
    }
}
