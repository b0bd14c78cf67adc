package versioning

/**
 * A "major.minor.patch" version read from a string such as "4.12.1"; missing parts count as 0
 * ("4.12" is 4.12.0) and a pre-release or build suffix ("-beta", "+7") is ignored. A string with
 * more than three parts or a part that is not a number is rejected.
 */
class Version(version: String) {

    val major: Long
    val minor: Long
    val patch: Long

    init {
        val parts = version.trim().substringBefore('-').substringBefore('+').split('.')
        require(parts.size in 1..3) { "Not a version: $version" }
        val numbers = parts.map { part ->
            requireNotNull(part.toLongOrNull()?.takeIf { it >= 0 }) { "Not a version: $version" }
        }
        major = numbers[0]
        minor = numbers.getOrElse(1) { 0L }
        patch = numbers.getOrElse(2) { 0L }
    }

    fun isEqual(other: Version): Boolean =
        major == other.major && minor == other.minor && patch == other.patch

    /** Whether [lessVersion] is older than this version, as AppVersion's callers ask it ("1.2".isLessThan("1.0") is true). */
    fun isLessThan(lessVersion: Version): Boolean = when {
        major != lessVersion.major -> lessVersion.major < major
        minor != lessVersion.minor -> lessVersion.minor < minor
        else -> lessVersion.patch < patch
    }
}
