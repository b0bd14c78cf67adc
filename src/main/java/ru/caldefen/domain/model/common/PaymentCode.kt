/*
 * Maps payment-method strings from the server to enum constants, with UNDEFINED for any unknown
 * value, and parcels each constant by its Kotlin name rather than its server string.
 */
package ru.caldefen.domain.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Коды способов оплаты, приходящие от сервера.
 */
enum class PaymentCode(val serverValue: String) : Parcelable {
    CASH("cash"),           // Наличными
    CARD("card"),           // Картой
    ONLINE("online"),       // Оплата онлайн
    SBP("sbp"),
    SBP_ONLINE("sbp_online"),
    UNDEFINED("undefined");
    
    override fun describeContents() = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is written so createFromParcel can rebuild the constant with valueOf;
        // SBP_ONLINE travels as "SBP_ONLINE".
        parcel.writeString(name)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCode> = object : Parcelable.Creator<PaymentCode> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PaymentCode>(size)
        }
        
        /**
         * Преобразует строку с сервера в PaymentCode.
         */
        fun fromServerValue(value: String): PaymentCode {
            // The match is exact and case-sensitive: "cash" gives CASH, while "Cash" gives
            // UNDEFINED.
            return values().find { it.serverValue == value } ?: UNDEFINED
        }
    }
}
