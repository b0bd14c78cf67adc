/*
 * Declares the contract of the subscription dialog store. It accepts close and retry actions and
 * holds a parcelable state made of the offer arguments plus a loading flag. It emits one-off
 * effects: dismiss, navigate to a detail screen, or report an error. Because the state is
 * Parcelable, it can be written to a Bundle and restored after the process or configuration is
 * recreated.
 */
package ru.caldefen.domain.feature.subscriptiondialog.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

/**
 * Type arguments are passed to Store in the order actions, state, effects.
 */
interface SubscriptionDialogStore :
    Store<SubscriptionDialogStore.StoreAction, SubscriptionDialogStore.State, SubscriptionDialogStore.Effect> {
    /** Стейт диалога подписки. */
    @Parcelize
    data class State(
        val subscription: SubscriptionDialogArgs,
        val isLoading: Boolean = false,
    ) : Parcelable

    /** Лейблы стора. */
    sealed class Effect {
        /**
         * A singleton with no payload, so equality is identity and every dismiss effect is the
         * same instance.
         */
        object DismissEffect : Effect()

        /**
         * Two instances with the same subscriptionDetailId are equal and share a hash, because
         * equals and hashCode use only that field.
         */
        class NavigateToDetail(
            val subscriptionDetailId: String,
        ) : Effect() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Comparing javaClass rejects null and any other class before the cast below.
                if (javaClass != other?.javaClass) return false

                other as NavigateToDetail

                if (subscriptionDetailId != other.subscriptionDetailId) return false

                return true
            }

            override fun hashCode(): Int {
                return subscriptionDetailId.hashCode()
            }

            override fun toString(): String {
                return "NavigateToSubscriptionDetailScreen(subscriptionDetailId=$subscriptionDetailId)"
            }
        }
        /**
         * The error property is lateinit, so equals, hashCode and toString throw
         * UninitializedPropertyAccessException when read before error is assigned.
         */
        class ProcessError protected constructor() : Effect() {
            lateinit var error: Throwable
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as ProcessError

                if (error != other.error) return false

                return true
            }

            override fun hashCode(): Int {
                return error.hashCode()
            }

            override fun toString(): String {
                return "ProcessError(error=$error)"
            }
        }
    }

    /**
     * Интент стора.
     */
    sealed class StoreAction {
        /**
         * Both actions are payload-free singletons, so they compare by identity.
         */
        object CloseAction : StoreAction()
        object RetryAction : StoreAction()
    }

    /** Флаг загрузки контента. */
    sealed class Loader {
        /**
         * Equality and hash depend only on isVisible, which starts false and can be changed only
         * from inside this class.
         */
        class VisibleLoader protected constructor() : Loader() {
            /** Индикация загрузки. */
            var isVisible: Boolean = false
                private set

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VisibleLoader) return false

                if (isVisible != other.isVisible) return false

                return true
            }

            override fun hashCode(): Int {
                return isVisible.hashCode()
            }

            override fun toString(): String {
                return "Loader(isVisible=$isVisible)"
            }
        }
    }

    /** Пустой холдер. */
    class EmptyHolder
}
