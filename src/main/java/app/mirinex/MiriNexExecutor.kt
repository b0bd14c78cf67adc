package app.mirinex

import ru.caldefen.domain.model.common.Warning

class MiriNexExecutor {

    // ─── executor helpers ────────────────────────────────────────────────────
    private suspend fun addFutureBasketToCart(warning: Warning) {
            processWarning(warning)
            runWithWarning(null)
        }

    /** Показывает warning, если он есть, затем выполняет опциональный block. */

    private suspend fun pullCartWithDailyLimitWarning(
        warning: Warning,
        block: (suspend () -> Unit)?
    ) {
            // Warning.Empty emits nothing; only message and daily-limit warnings produce an
            // effect, and any other kind falls through silently.
            if (warning != Warning.Empty) {
                when (warning) {
                    is Warning.WithCodeAndMessage -> emitEffect(MiriNexStore.Effect.ShowWarningMessage(warning.message))
                    is Warning.DailyLimit -> emitEffect(MiriNexStore.Effect.ShowDailyLimitWarning(warning.message))
                    else -> Unit
                }
            }
            // Runs whether or not a warning was shown; with a null block only the warning is
            // handled.
            block?.invoke()
        }

    private suspend fun repeatPurchase(warning: Warning) {
            processWarning(warning)

            runWithWarning {
                emitEffect(MiriNexStore.Effect.ReturnToCart)
            }
        }

}
