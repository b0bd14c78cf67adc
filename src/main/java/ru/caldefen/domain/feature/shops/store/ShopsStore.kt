/*
 * Declares the contract of a store for a shops screen that shows shops on a map or as a list:
 * Action values go in, State is held, and Effect values come out as one-off commands for the view.
 * State implements Parcelable by hand, so writeToParcel and CREATOR.createFromParcel must walk the
 * fields in exactly the same order and with the same encodings. Change lists updates whose
 * payloads mirror State fields, and Signal holds two payload-free markers.
 */
package ru.caldefen.domain.feature.shops.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.model.CameraPosition
import ru.caldefen.domain.model.Point
import ru.caldefen.domain.model.VisibleRegion
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.shop.Shop
import ru.caldefen.domain.model.shop.ShopService
import store2.Store
import app.order.ui.ShopUi

interface ShopsStore : Store<ShopsStore.Action, ShopsStore.State, ShopsStore.Effect> {
    /**
     * One-off outputs that are not kept in State. Errors carry the original Throwable, so the
     * receiver decides how to present it.
     */
    sealed class Effect {
        data class ShowLocationError(val error: Throwable) : Effect()
        data class ProcessError(val error: Throwable) : Effect()

        object Hide : Effect()
        object Dismiss : Effect()
        /**
         * Every parameter has a default, so MoveMap() with no arguments is valid and carries null
         * point, null camera position and a distance of 0.0. The receiver must handle the case
         * where both targets are null.
         */
        data class MoveMap(
            val point: Point? = null,
            val cameraPosition: CameraPosition? = null,
            val cameraDistance: Double = 0.0,
        ) : Effect()

        data class ShowShopOnMap(val point: Point) : Effect()
        data class ShowRoute(val point: Point) : Effect()
        /**
         * Carries the UI model together with the services list, so the details view does not need
         * to read State. isList tells which page type the click came from.
         */
        data class ShowShopDetails(
            val shopUiModel: ShopUi,
            val services: List<ShopService>,
            val isList: Boolean
        ) : Effect()

        data class OpenFilters(val selectedServices: List<String>) : Effect()
        /**
         * The increase flag selects the scale direction, true for one way and false for the other.
         */
        data class ChangeMapScale(val increase: Boolean) : Effect()
    }

    sealed class Action {
        object Init : Action()
        data class OnLastKnownLocationDetected(val location: LocationData?) : Action()

        object Retry : Action()
        object Back : Action()
        object Search : Action()
        object Refresh : Action()
        object Close : Action()
        object Open : Action()
        object Scroll : Action()
        object Reset : Action()
        object Clear : Action()

        data class ShowShopList(
            val visibleRegion: VisibleRegion
        ) : Action()

        object Dismiss : Action()
        /**
         * Hands the view's current camera position and focus region to the store. The focus region
         * may be null, matching the nullable lastFocusRegion in State.
         */
        data class FiltersClicked(
            val lastCameraPosition: CameraPosition,
            val lastFocusRegion: VisibleRegion?
        ) : Action()

        /**
         * The focus region is nullable, but the shop point is always required.
         */
        data class OnInListClicked(
            val focusRegion: VisibleRegion?,
            val shopPoint: Point,
            val isList: Boolean
        ) : Action()

        data class OnRouteClicked(val point: Point) : Action()
        data class OnShopClicked(val shop: ShopUi, val isList: Boolean) : Action()
    }

    /**
     * Every field has a default, so State() is a valid empty starting state: DEFAULT flow, MAP
     * page, no city and empty shop lists. There are three separate shop lists, allShops, mapShops
     * and visibleShops, so one list can be replaced without rebuilding the others.
     */
    data class State(
        val flow: ShopsArgs.Flow = ShopsArgs.Flow.DEFAULT,
        val isLoading: Boolean = false,
        val bannerId: String = "",
        val blockId: String = "",
        val city: CityDetails? = null,
        val userLocation: Point? = null,
        val services: List<ShopService> = emptyList(),
        val selectedServices: List<String> = emptyList(),
        val allShops: List<Shop> = emptyList(),
        val mapShops: List<Shop> = emptyList(),
        val visibleShops: List<Shop> = emptyList(),
        val sortingPoint: Point? = null,
        val lastFocusRegion: VisibleRegion? = null,
        val lastCameraPosition: CameraPosition? = null,
        val isPositionCentered: Boolean = false,
        val pageType: PageType = PageType.MAP,
        val centralPosition: Point? = null,
        val maxDistance: Double? = null,
        val isNeedScrollToTop: Boolean = false,
    ) : Parcelable {
        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each nullable object field is written as an int presence flag, 0 or 1, with its data
         * following only when the flag is 1. For example, a null city writes just the int 0, and
         * the reader then sees 0 and skips CityDetails parsing. Adding, removing or reordering a
         * field here without the same change in createFromParcel shifts every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // Enums are stored by name, not ordinal, so reordering Flow constants stays
                // compatible, but renaming one makes valueOf throw on read.
                writeString(flow.name)
                // Booleans are stored as ints, 1 or 0. The reader treats any nonzero value as
                // true.
                writeInt(if (isLoading) 1 else 0)
                writeString(bannerId)
                writeString(blockId)
                if (city == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    city.writeToParcel(out, flags)
                }
                // userLocation
                if (userLocation == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    userLocation.writeToParcel(out, flags)
                }

                // services
                writeInt(services.size)
                services.forEach {
                    it.writeToParcel(out, flags)
                }

                // selectedServices
                writeStringList(selectedServices)

                // allShops
                writeInt(allShops.size)
                allShops.forEach {
                    it.writeToParcel(out, flags)
                }

                // mapShops
                writeInt(mapShops.size)
                mapShops.forEach {
                    it.writeToParcel(out, flags)
                }

                // visibleShops
                writeInt(visibleShops.size)
                visibleShops.forEach {
                    it.writeToParcel(out, flags)
                }

                // sortingPoint
                if (sortingPoint == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    sortingPoint.writeToParcel(out, flags)
                }

                // lastFocusRegion
                if (lastFocusRegion == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    lastFocusRegion.writeToParcel(out, flags)
                }

                // lastCameraPosition
                if (lastCameraPosition == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    lastCameraPosition.writeToParcel(out, flags)
                }

                writeInt(if (isPositionCentered) 1 else 0)

                // Written by name, like flow, so it is read back with PageType.valueOf.
                writeString(pageType.name)

                // centralPosition
                if (centralPosition == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    centralPosition.writeToParcel(out, flags)
                }

                // maxDistance
                if (maxDistance == null) {
                    // maxDistance is a primitive, so it uses a flag followed by writeDouble
                    // instead of a nested parcelable.
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeDouble(maxDistance)
                }

                writeInt(if (isNeedScrollToTop) 1 else 0)
            }
        }

        /**
         * The companion object is named CREATOR because Android looks up a static CREATOR field to
         * rebuild Parcelable objects.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * Reads fields in the same order writeToParcel wrote them, turning each presence flag
             * back into null or a parsed object. The readString()!! calls throw if a string slot
             * holds null, and valueOf throws on an unknown enum name.
             */
            override fun createFromParcel(parcel: Parcel): State {
                // A single counter is reused for all three shop list lengths and the services
                // length, and each list is read fully before the next count.
                var n = 0
                with(parcel) {
                    val flow: ShopsArgs.Flow = ShopsArgs.Flow.valueOf(readString()!!)
                    val isLoading = readInt() != 0
                    val bannerId: String = readString()!!
                    val blockId: String = readString()!!
                    val city: CityDetails? = if (readInt() == 0) {
                        null
                    } else {
                        // Nested objects are parsed through their own CREATOR from the same
                        // parcel, so each one advances the shared read position by exactly what
                        // its writer wrote.
                        CityDetails.CREATOR.createFromParcel(this)
                    }
                    val userLocation: Point? = if (readInt() == 0) {
                        null
                    } else {
                        Point.CREATOR.createFromParcel(this)
                    }
                    // The mutable lists are built locally and then passed to State, whose fields
                    // are typed as read-only List.
                    val services = mutableListOf<ShopService>()
                    n = readInt()
                    for (i in 0 until n) {
                        services.add(ShopService.CREATOR.createFromParcel(this))
                    }
                    // A null result is turned into an exception by !!. A parcel produced by
                    // writeToParcel always holds a list here, because selectedServices is
                    // non-null.
                    val selectedServices: List<String> = createStringArrayList()!!
                    val allShops = mutableListOf<Shop>()
                    n = readInt()
                    for (i in 0 until n) {
                        allShops.add(Shop.CREATOR.createFromParcel(this))
                    }
                    val mapShops = mutableListOf<Shop>()
                    n = readInt()
                    for (i in 0 until n) {
                        mapShops.add(Shop.CREATOR.createFromParcel(this))
                    }
                    val visibleShops = mutableListOf<Shop>()
                    n = readInt()
                    for (i in 0 until n) {
                        visibleShops.add(Shop.CREATOR.createFromParcel(this))
                    }
                    val sortingPoint: Point? = if (readInt() == 0) {
                        null
                    } else {
                        Point.CREATOR.createFromParcel(this)
                    }
                    val lastFocusRegion: VisibleRegion? = if (readInt() == 0) {
                        null
                    } else {
                        VisibleRegion.CREATOR.createFromParcel(this)
                    }
                    val lastCameraPosition: CameraPosition? = if (readInt() == 0) {
                        null
                    } else {
                        CameraPosition.CREATOR.createFromParcel(this)
                    }
                    val isPositionCentered = readInt() != 0
                    val pageType = PageType.valueOf(readString()!!)
                    val centralPosition: Point? = if (readInt() == 0) {
                        null
                    } else {
                        Point.CREATOR.createFromParcel(this)
                    }
                    // This mirrors the writer's flag: 0 means no double follows, so readDouble
                    // must not be called.
                    val maxDistance: Double? = if (readInt() == 0) {
                        null
                    } else {
                        readDouble()
                    }
                    val isNeedScrollToTop = readInt() != 0

                    return State(
                        flow = flow,
                        isLoading = isLoading,
                        bannerId = bannerId,
                        blockId = blockId,
                        city = city,
                        userLocation = userLocation,
                        services = services,
                        selectedServices = selectedServices,
                        allShops = allShops,
                        mapShops = mapShops,
                        visibleShops = visibleShops,
                        sortingPoint = sortingPoint,
                        lastFocusRegion = lastFocusRegion,
                        lastCameraPosition = lastCameraPosition,
                        isPositionCentered = isPositionCentered,
                        pageType = pageType,
                        centralPosition = centralPosition,
                        maxDistance = maxDistance,
                        isNeedScrollToTop = isNeedScrollToTop,
                    )
                }
            }

            /**
             * Required by Parcelable.Creator. It returns an array of the requested size with every
             * slot null.
             */
            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls<State?>(size)
            }
        }

        /**
         * MAP is the default page. Values are stored in parcels by name.
         */
        enum class PageType {
            MAP, LIST
        }
    }

    /**
     * Each Change subclass carries only the fields it updates. For example, InitDataFetched
     * bundles city, shops, services, centralPosition and maxDistance, while VisibleShopsFetched
     * pairs the shop list with the page type it belongs to.
     */
    sealed class Change {
        data class Loader(val isVisible: Boolean) : Change()
        data class PositionCenteredChanged(val isPositionCentered: Boolean) : Change()
        data class UserLocationChanged(val userLocation: Point) : Change()
        data class SelectedServicesChanged(val selectedServices: List<String>) : Change()
        data class LastFocusRegionChanged(val lastFocusRegion: VisibleRegion?) : Change()
        data class SortingPointChanged(val sortingPoint: Point?) : Change()
        data class LastCameraPositionChanged(val lastCameraPosition: CameraPosition?) : Change()
        data class PageTypeChanged(val pageType: State.PageType) : Change()
        /**
         * The payload is named shouldScrollToTop, while the matching State field is
         * isNeedScrollToTop.
         */
        data class PossibleScrollToTop(val shouldScrollToTop: Boolean) : Change()

        data class InitDataFetched(
            val city: CityDetails,
            val shops: List<Shop>,
            val services: List<ShopService>,
            val centralPosition: Point?,
            val maxDistance: Double?
        ) : Change()

        data class AllShopsFetched(val shops: List<Shop>) : Change()
        data class MapShopsFetched(val shops: List<Shop>) : Change()
        data class VisibleShopsFetched(val shops: List<Shop>, val pageType: State.PageType) : Change()
    }

    /**
     * Two markers with no payload.
     */
    sealed class Signal {
        object First : Signal()
        object Second : Signal()
    }
}
