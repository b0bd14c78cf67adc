/*
 * Carries a navigation target and an optional reference string taken from a story frame action,
 * and lets them travel through an Android Parcel. fromFrameAction builds an instance from a frame
 * action. writeToParcel stores the enum name and then the reference, and createFromParcel reads
 * them back in that same order, so the two methods must change together. equals and hashCode both
 * use the two fields, which keeps equal instances hashing alike.
 */
package ru.caldefen.domain.feature.storyview

import android.os.Parcel
import android.os.Parcelable
import app.banner6.NavigationTarget
import app.banner6.findByNavigationLink
import com.redmadrobot.stories.models.StoryFrameAction

class StoryNavLink(
    val navigationLink: NavigationTarget,
    val reference: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StoryNavLink> {
        /**
         * Both values are read from the frame action; the link maps through
         * findByNavigationLink.
         */
        fun fromFrameAction(storyFrameAction: StoryFrameAction): StoryNavLink {
            return StoryNavLink(
                findByNavigationLink(storyFrameAction.navlink),
                storyFrameAction.reference,
            )
        }

        /**
         * valueOf throws if the stored name no longer matches a NavigationTarget constant, for
         * example after that enum is renamed.
         */
        override fun createFromParcel(parcel: Parcel): StoryNavLink {
            return StoryNavLink(
                NavigationTarget.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoryNavLink?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryNavLink) return false

        if (navigationLink != other.navigationLink) return false
        if (reference != other.reference) return false

        return true
    }

    override fun hashCode(): Int {
        var result = navigationLink.hashCode()
        // A null reference adds 0, so two links with the same target and a null reference get the
        // same hash.
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoryNavLink(navigationLink=$navigationLink, reference=$reference)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The enum is written by name, not ordinal, and must come first to match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(navigationLink.name)
        out.writeString(reference)
    }
}
