/*
 * Declares the contract of a store for checking gift-card order data before payment: screen events
 * go in as Event, the screen is drawn from State, and one-off results such as navigation, loaders
 * and error dialogs come out as Effect. State can be saved to and restored from a Parcel by hand.
 * Its write and read methods must list fields in the same order. Update and Navigation are
 * declared alongside as further message types of this store.
 */
package ru.caldefen.domain.feature.giftcard.dataverification.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store
import subscription2.PaymentMethod
import ru.caldefen.domain.feature.subscriptionpayment.store.SubscriptionPaymentArgs
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.giftcard.GiftCard
import app.notify.channel.SendingMethodType
import app.model2.ArrivalTiming

interface FenleRioStore :
    Store<FenleRioStore.Event, FenleRioStore.State, FenleRioStore.Effect> {

    sealed class Event {
        object OnPayClicked : Event()
        data class OnPaymentMethodSelected(val method: PaymentMethod) : Event()
        object OnSubmitClicked : Event()
        object OnRetryClicked : Event()
        object OnBackPressed : Event()
    }

    /**
     * Holds every field the screen shows or submits; emailForReceipt, the SberPay flag and
     * isLoading have defaults, so a new State starts as not loading with an empty receipt email.
     */
    data class State(
        val giftCard: GiftCard,
        val availablePaymentMethods: List<PaymentCode>,
        val recipientName: String,
        val recipientPhone: String,
        val recipientEmail: String,
        val message: String,
        val from: String,
        val sendingDatetimeForUi: String,
        val sendingDatetimeForServer: String,
        val sendingTimeType: ArrivalTiming,
        val sendingMethodType: SendingMethodType,
        val emailForReceipt: String = "",
        val isSberPayFeatureEnabled: Boolean = false,
        val isLoading: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order, and createFromParcel reads them back in exactly
         * that order, so adding, removing or reordering a field here needs the same change there.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                giftCard.writeToParcel(this, flags)
                // The list is written as its length followed by each entry, so two codes give the
                // int 2 and then two entries, and an empty list writes 0 and restores as an empty
                // list.
                writeInt(availablePaymentMethods.size)
                availablePaymentMethods.forEach {
                    it.writeToParcel(this, flags)
                }
                writeString(recipientName)
                writeString(recipientPhone)
                writeString(recipientEmail)
                writeString(message)
                writeString(from)
                writeString(sendingDatetimeForUi)
                writeString(sendingDatetimeForServer)
                // Enums are stored by constant name; on restore valueOf throws
                // IllegalArgumentException if a renamed constant no longer matches a saved name.
                writeString(sendingTimeType.name)
                writeString(sendingMethodType.name)
                writeString(emailForReceipt)
                // Booleans go out as 1 or 0 and come back as true for any nonzero int.
                writeInt(if (isSberPayFeatureEnabled) 1 else 0)
                writeInt(if (isLoading) 1 else 0)
            }
        }

        /**
         * Android finds the restore factory through a static field named CREATOR, which this named
         * companion object supplies.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each string is read with !! because every String field is non-null and written
                // unconditionally, so a null read means the Parcel does not match this layout.
                State(
                    giftCard = GiftCard.CREATOR.createFromParcel(parcel),
                    availablePaymentMethods = parcel.readInt().let { size ->
                        ArrayList<PaymentCode>(size).apply {
                            repeat(size) {
                                add(PaymentCode.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    recipientName = parcel.readString()!!,
                    recipientPhone = parcel.readString()!!,
                    recipientEmail = parcel.readString()!!,
                    message = parcel.readString()!!,
                    from = parcel.readString()!!,
                    sendingDatetimeForUi = parcel.readString()!!,
                    sendingDatetimeForServer = parcel.readString()!!,
                    sendingTimeType = ArrivalTiming.valueOf(parcel.readString()!!),
                    sendingMethodType = SendingMethodType.valueOf(parcel.readString()!!),
                    emailForReceipt = parcel.readString()!!,
                    isSberPayFeatureEnabled = parcel.readInt() != 0,
                    isLoading = parcel.readInt() != 0
                )
            }

            /**
             * Returns an array of nulls of the given size, which Parcelable.Creator uses for typed
             * arrays of State.
             */
            override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
        }
    }

    /**
     * Effects are one-shot outputs for the view layer, kept apart from State so they are acted on
     * once rather than redrawn.
     */
    sealed class Effect {
        data class ShowSelectPaymentMethodsFragment(
            val args: SubscriptionPaymentArgs
        ) : Effect()

        data class NavigateToSberPaySuccessScreen(
            val giftCardOrderNumber: String,
            val sberPayDeepLink: String,
        ) : Effect()

        data class NavigateToSbpOnlinePaySuccessScreen(
            val giftCardOrderNumber: String,
            val sbpDeepLink: String,
        ) : Effect()

        data class NavigateToPaymentScreen(val giftCardOrderNumber: String) : Effect()
        object NavigateToHome : Effect()
        object NavigateBack : Effect()

        object ShowLoader : Effect()
        data class ShowErrorMessage(val error: Throwable) : Effect()
        data class ShowSberPayErrorDialog(val error: Throwable) : Effect()

        data class ShowSbpOnlinePayErrorDialog(val error: Throwable) : Effect()
    }

    /**
     * UpdateInitData carries the receipt email and two payment feature flags; Clear and Reset
     * carry no data.
     */
    sealed class Update {
        data class UpdateInitData(
            val email: String,
            val isSberPayFeatureEnabled: Boolean,
            val isSbpOnlinePayFeatureEnabled: Boolean,
        ) : Update()

        object Clear : Update()

        object Reset : Update()
    }

    /**
     * Back is the only navigation target declared here.
     */
    sealed class Navigation {
        object Back : Navigation()
    }
}
