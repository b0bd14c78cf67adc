/*
 * Sends navigation requests to registered listeners and defines the payload they receive. Callers
 * build a NavigationLinkPayload with one of the Factory functions, which fill the banner, title
 * and analytics fields for each source. They then pass it to dispatch, which hands that same
 * instance to every listener. The payload is immutable: getters expose only some fields, but all
 * eight fields count in equality, hashing and toString.
 */
package ru.caldefen.presentation.screen.main

import app.banner.BannerUiModel
import app.banner.FeatureUiModel
import app.banner6.NavigationTarget
import banner.model.ButtonBrineRaUiModel
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.storyview.StoryNavLink

class NavigationLinkDispatcher {

    /**
     * Listeners are called in the order they were added. ArrayList does not reject duplicates, so
     * a listener added twice gets each payload twice.
     */
    private val listeners: ArrayList<Listener> = ArrayList()

    interface Listener {
        fun onPayload(payload: NavigationLinkPayload)
    }

    /**
     * Calls each listener in turn on the caller's thread with the same payload instance. With no
     * listeners it does nothing.
     */
    fun dispatch(payload: NavigationLinkPayload) {
        listeners.forEach {
            it.onPayload(payload)
        }
    }

    /**
     * Removes only the first entry that matches by equals, and returns false if the listener was
     * not registered.
     */
    fun removeListener(listener: Listener): Boolean {
        return listeners.remove(listener)
    }

    fun addListener(listener: Listener): Boolean {
        return listeners.add(listener)
    }

    /**
     * bannerId, bannerImage and fromLocation have no getter here. They only affect equals,
     * hashCode and toString.
     */
    class NavigationLinkPayload(
        private val bannerId: String?,
        private val bannerImage: String?,
        private val title: String?,
        private val navigationLink: NavigationTarget,
        private val reference: String?,
        private val fromPage: AnalyticsPage?,
        private val fromLocation: AnalyticsLocation? = null,
        private val isAdultConfirmed: Boolean = false
    ) {

        companion object Factory {
            /**
             * A plain link with no banner context: bannerImage and fromLocation stay null and
             * isAdultConfirmed is false.
             */
            fun fromNavigationLink(
                navLink: NavigationTarget,
                reference: String?,
                fromPage: AnalyticsPage
            ): NavigationLinkPayload {
                return NavigationLinkPayload(
                    bannerId = null,
                    bannerImage = null,
                    title = null,
                    reference = reference,
                    navigationLink = navLink,
                    fromPage = fromPage
                )
            }

            /**
             * Unlike fromNavigationLink, bannerImage is "" rather than null. So a story payload
             * never equals a plain-link payload that has the same link, reference and page.
             */
            fun fromStoryNavLink(
                storyNavLink: StoryNavLink,
                fromPage: AnalyticsPage
            ): NavigationLinkPayload {
                return NavigationLinkPayload(
                    bannerId = null,
                    bannerImage = "",
                    title = null,
                    reference = storyNavLink.reference,
                    navigationLink = storyNavLink.navigationLink,
                    fromPage = fromPage
                )
            }

            /**
             * The only factory that sets fromLocation and takes isAdultConfirmed from the caller.
             * A null banner title becomes "" in both title and the Banner location, so getTitle
             * never returns null for this source.
             */
            fun fromBannerUiModel(
                bannerUiModel: BannerUiModel,
                fromPage: AnalyticsPage,
                isAdultConfirmed: Boolean
            ): NavigationLinkPayload {
                return NavigationLinkPayload(
                    bannerId = bannerUiModel.id,
                    title = bannerUiModel.title ?: "",
                    bannerImage = bannerUiModel.imageUrl,
                    navigationLink = bannerUiModel.navigationLink,
                    reference = bannerUiModel.reference,
                    fromPage = fromPage,
                    fromLocation = AnalyticsLocation.Banner(
                        id = bannerUiModel.id,
                        title = bannerUiModel.title ?: ""
                    ),
                    isAdultConfirmed = isAdultConfirmed
                )
            }

            /**
             * The banner id doubles as the reference: fromBannerId("b1", link, page) has
             * getReference() == "b1".
             */
            fun fromBannerId(
                bannerId: String,
                navigationLink: NavigationTarget,
                fromPage: AnalyticsPage
            ): NavigationLinkPayload {
                return NavigationLinkPayload(
                    bannerId = bannerId,
                    bannerImage = null,
                    title = null,
                    reference = bannerId,
                    navigationLink = navigationLink,
                    fromPage = fromPage
                )
            }

            /**
             * Maps the feature onto the banner fields (id as bannerId, imageUrl as bannerImage)
             * but leaves fromLocation null.
             */
            fun fromFeature(
                feature: FeatureUiModel,
                fromPage: AnalyticsPage
            ): NavigationLinkPayload {
                return NavigationLinkPayload(
                    bannerId = feature.id,
                    title = feature.title,
                    bannerImage = feature.imageUrl,
                    navigationLink = feature.navigationLink,
                    reference = feature.reference,
                    fromPage = fromPage
                )
            }

            /**
             * Same shape as fromStoryNavLink: empty bannerImage, null title and bannerId, plus the
             * button's navLink and reference.
             */
            fun fromButton(
                button: ButtonBrineRaUiModel,
                fromPage: AnalyticsPage
            ): NavigationLinkPayload {
                return NavigationLinkPayload(
                    bannerId = null,
                    bannerImage = "",
                    title = null,
                    reference = button.reference,
                    navigationLink = button.navLink,
                    fromPage = fromPage
                )
            }
        }

        fun isAdultConfirmed(): Boolean {
            return isAdultConfirmed
        }

        fun getNavigationLink(): NavigationTarget {
            return navigationLink
        }

        fun getFromPage(): AnalyticsPage? {
            return fromPage
        }

        fun getReference(): String? {
            return reference
        }

        fun getTitle(): String? {
            return title
        }

        /**
         * Compares all eight fields by value, matching hashCode, so separate instances built from
         * the same data are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigationLinkPayload) return false

            if (bannerId != other.bannerId) return false
            if (bannerImage != other.bannerImage) return false
            if (title != other.title) return false
            if (navigationLink != other.navigationLink) return false
            if (reference != other.reference) return false
            if (fromPage != other.fromPage) return false
            if (fromLocation != other.fromLocation) return false
            if (isAdultConfirmed != other.isAdultConfirmed) return false

            return true
        }

        /**
         * Folds the fields in declaration order with multiplier 31, using 0 for null and 1 or 0
         * for the flag. Two payloads that differ only in isAdultConfirmed get hashes that differ
         * by exactly 1.
         */
        override fun hashCode(): Int {
            var result = bannerId?.hashCode() ?: 0
            result = 31 * result + (bannerImage?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + navigationLink.hashCode()
            result = 31 * result + (reference?.hashCode() ?: 0)
            result = 31 * result + (fromPage?.hashCode() ?: 0)
            result = 31 * result + (fromLocation?.hashCode() ?: 0)
            result = 31 * result + (if (isAdultConfirmed) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "NavigationLinkPayload(bannerId=$bannerId, bannerImage=$bannerImage, title=$title, navigationLink=$navigationLink, reference=$reference, fromPage=$fromPage, fromLocation=$fromLocation, isAdultConfirmed=$isAdultConfirmed)"
        }
    }
}
