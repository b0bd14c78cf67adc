/*
 * Declares the store contract for delivery options: the store takes Action2 values, keeps a State
 * and reports Outcome values. Intent2 and Effect are declared alongside it. State implements
 * Parcelable by hand. writeToParcel writes each field in a fixed order, with a count before every
 * collection and an int for every boolean. CREATOR reads the fields back in that same order, so
 * the two methods must always change together.
 */
package ru.caldefen.domain.feature.deliveryoptions.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store
import ru.caldefen.domain.model.cart.Reference

/**
 * Only Action2, State and Outcome are type parameters of Store; Intent2 and Effect are not part of
 * that signature.
 */
interface DeliveryOptionsStore :
    Store<DeliveryOptionsStore.Action2, DeliveryOptionsStore.State, DeliveryOptionsStore.Outcome> {

    data class State(
        val packerParams: List<Reference> = emptyList(),
        val selectedPackerParam: String = "",
        val additionalParams: List<Reference> = emptyList(),
        val selectedAdditionalParams: Set<String> = emptySet(),
        val additionalDeliveryParams: List<Reference> = emptyList(),
        val isLoading: Boolean = false,
        val isDataInitialized: Boolean = false
    ) : Parcelable {

        /**
         * Field order here must match createFromParcel exactly, or every later read shifts. Lists
         * are written as a count followed by the elements, with no null markers, so a list of two
         * references becomes 2 and then both reference payloads.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(packerParams.size)
                packerParams.forEach { it.writeToParcel(this, flags) }
                writeString(selectedPackerParam)
                writeInt(additionalParams.size)
                additionalParams.forEach { it.writeToParcel(this, flags) }
                writeInt(selectedAdditionalParams.size)
                // Strings are written in the set's iteration order, and the reader puts them into
                // a LinkedHashSet, which keeps that order.
                selectedAdditionalParams.forEach { writeString(it) }
                writeInt(additionalDeliveryParams.size)
                additionalDeliveryParams.forEach { it.writeToParcel(this, flags) }
                // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any
                // nonzero value as true.
                writeInt(if (isLoading) 1 else 0)
                writeInt(if (isDataInitialized) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * The suppression covers the cast from a set of nullable strings to Set<String> in the
             * constructor call.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): State {
                val packerParams = readReferences(parcel)
                // The !! in the constructor call throws if this read returns null, which happens
                // only if the parcel lacks a non-null string at this position.
                val selectedPackerParam = parcel.readString()
                val additionalParams = readReferences(parcel)
                val count = parcel.readInt()
                // The set is presized with the stored count. Duplicates cannot arrive because the
                // written data came from a set.
                val selectedAdditionalParams = LinkedHashSet<String?>(count)
                for (i in 0 until count) {
                    selectedAdditionalParams.add(parcel.readString())
                }
                val additionalDeliveryParams = readReferences(parcel)
                val isLoading = parcel.readInt() != 0
                val isDataInitialized = parcel.readInt() != 0
                // Arguments are positional and must follow the order of the State constructor
                // parameters.
                return State(
                    packerParams,
                    selectedPackerParam!!,
                    additionalParams,
                    selectedAdditionalParams as Set<String>,
                    additionalDeliveryParams,
                    isLoading,
                    isDataInitialized
                )
            }

            /**
             * Required by Parcelable.Creator; every slot starts as null.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }

            // Reads a size-prefixed list of references written without null markers
            private fun readReferences(parcel: Parcel): List<Reference> {
                // The size comes from the matching writeInt, so a list written with size 0 reads
                // back empty.
                val size = parcel.readInt()
                val list = ArrayList<Reference>(size)
                for (i in 0 until size) {
                    // Each element is read with Reference's own creator, mirroring the per-element
                    // writeToParcel calls.
                    list.add(Reference.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }
    }

    /**
     * InitInfo carries the same three lists as State, with the same empty defaults.
     */
    sealed class Intent2 {

        /**
         * Получение списков параметров
         * @param packerParams - список параметров упаковщика
         * @param additionalParams - список дополнительных параметров
         * @param additionalDeliveryParams - список дополнительных параметров доставки
         */
        data class InitInfo(
            val packerParams: List<Reference> = emptyList(),
            val additionalParams: List<Reference> = emptyList(),
            val additionalDeliveryParams: List<Reference> = emptyList()
        ) : Intent2()

        /**
         * Индикатор загрузки
         * @param isVisible - флаг отображения
         */
        data class Loader(val isVisible: Boolean) : Intent2()

        /**
         * Добавление дополнительных параметров
         * @param data - данные параметра
         */
        data class AddAdditionalParams(val data: String) : Intent2()

        /**
         * Удаление дополнительных параметров
         * @param data - данные параметра
         */
        data class RemoveAdditionalParams(val data: String) : Intent2()

        /**
         * Обновление параметров упаковщика
         * @param stockPackerParam - параметр упаковщика
         */
        data class UpdateStockPackerParam(val stockPackerParam: String) : Intent2()
    }

    //region Action
    sealed class Action2 {
        /**
         * Обработка нажатия на параметры упаковщика
         * @param code - код выбранного параметра
         * @param checked - признак активности параметра
         */
        data class OnForStockPackerParamChecked(val code: String, val checked: Boolean) : Action2()
        /**
         * Refresh, Back and Confirm carry no data, so each is a single shared object instance.
         */
        object Refresh : Action2()
        object Back : Action2()
        object Confirm : Action2()

        /**
         * Unlike OnForStockPackerParamChecked, this action carries only a code and no checked
         * flag.
         */
        data class OnAdditionalParamChecked(val code: String) : Action2()
    }

    /**
     * ProcessError is the only outcome with a payload: the Throwable that occurred.
     */
    sealed class Outcome {
        object Ready : Outcome()

        object Loading : Outcome()

        object Success : Outcome()

        /**
         * Ошибка
         * @param error - ошибка
         */
        data class ProcessError(val error: Throwable) : Outcome()
    }
    //endregion


    sealed class Effect {
        /**
         * Close is the only effect declared.
         */
        object Close : Effect()
    }
}
