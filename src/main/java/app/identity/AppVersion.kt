/*
 * Wraps a Version as an UpdateVersion so update checks can compare app versions. AppVersionBuilder
 * parses a string into the Version that build wraps, and every comparison delegates to that
 * wrapped Version.
 */
package app.identity

import app.update.UpdateVersion
import versioning.Version

class AppVersion(private val version: Version) :
    UpdateVersion {

    val patch: Long
        get() = version.patch

    val minor: Long
        get() = version.minor

    val major: Long
        get() = version.major

    override fun isLessThan(lessVersion: UpdateVersion): Boolean {
        // The cast throws ClassCastException if any other UpdateVersion implementation is passed
        // in.
        lessVersion as AppVersion
        return version.isLessThan(lessVersion.version)
    }

    override fun isLessOrEqual(lessVersion: UpdateVersion): Boolean {
        lessVersion as AppVersion
        return version.isEqual(lessVersion.version) || version.isLessThan(lessVersion.version)
    }

    override fun toString(): String {
        return "Version: $major.$minor.$patch"
    }

    class AppVersionBuilder : UpdateVersion.UpdateVersionBuilder {

        /**
         * build throws UninitializedPropertyAccessException if withStringVersion has not set this
         * first.
         */
        lateinit var version: Version

        override fun withStringVersion(stringVersion: String): UpdateVersion.UpdateVersionBuilder {
            version = Version(stringVersion)
            return this
        }

        override fun build() = AppVersion(version)
    }
}
