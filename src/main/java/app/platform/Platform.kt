/*
 * Maps server platform strings to enum values by exact, case-sensitive match; any other string,
 * including empty, gives UNDEFINED.
 */
package app.platform

enum class Platform {
    GOOGLE,
    HUAWEI,
    UNDEFINED;

    companion object {
        private const val GOOGLE_PLATFORM = "google"
        private const val HUAWEI_PLATFORM = "huawei"

        fun fromServerPlatform(serverPlatform: String) = when (serverPlatform) {
            GOOGLE_PLATFORM -> GOOGLE
            HUAWEI_PLATFORM -> HUAWEI
            else -> UNDEFINED
        }
    }
}
