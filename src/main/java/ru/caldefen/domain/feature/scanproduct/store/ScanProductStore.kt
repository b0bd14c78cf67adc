/*
 * Declares the contract for a barcode scanning store. The UI sends scans, flash support, flash
 * toggles and generic commands as Action2, and State records whether the flash control is shown
 * and whether the flash is on. Navigation lists the screens the store can lead to, including a
 * product screen keyed by barcode. Bootstrap and Event are declared here but are not among the
 * Store type arguments.
 */
package ru.caldefen.domain.feature.scanproduct.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface ScanProductStore : Store<
	ScanProductStore.Action2,
	ScanProductStore.State,
	ScanProductStore.Navigation> {

	// Действия, которые могут быть вызваны извне
	sealed class Action2 {
		// Общие действия
		object Confirm : Action2()
		object Dismiss : Action2()
		object Clear : Action2()
		object Close : Action2()
		object Refresh : Action2()
		object Retry : Action2()
		object Cancel : Action2()

		// Действия для сканирования
		data class OnBarcodeScanned(val rawBarcode: String) : Action2()

		// Получение информации о камере
		data class OnCameraHasFlash(val hasFlash: Boolean) : Action2()

		// Переключение вспышки
		data class OnFlashStateChanged(val flashEnabled: Boolean) : Action2()
	}

	sealed class Bootstrap {
		object Start : Bootstrap()
	}

	data class State(
		val isFlashVisibility: Boolean = false,
		val isFlashEnabled: Boolean = false
	) : Parcelable {
		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
				override fun createFromParcel(parcel: Parcel): State {
					// Reads two ints in the order writeToParcel wrote them, visibility first and
					// then enabled, and treats any nonzero int as true, so State(true, false) goes
					// out as 1, 0 and comes back as true, false.
					return State(parcel.readInt() != 0, parcel.readInt() != 0)
				}

				override fun newArray(size: Int): Array<State?> {
					return arrayOfNulls(size)
				}
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeInt(if (isFlashVisibility) 1 else 0)
			out.writeInt(if (isFlashEnabled) 1 else 0)
		}
	}

	sealed class Event {
		data class CameraHasFlash(val hasFlash: Boolean) : Event()
		data class FlashStateChanged(val isFlashEnabled: Boolean) : Event()
	}

	sealed class Navigation {
		object Search : Navigation()
		object Home : Navigation()
		object Catalog : Navigation()
		object Cart2 : Navigation()
		object Settings : Navigation()
		object Help : Navigation()
		object Back : Navigation()

		// Переходы на экраны товаров
		data class NavigateToSpecificProductScreen(val barcode: String) : Navigation()
	}
}
