/*
 * Defines version comparison for update checks, a builder that parses a version from a string, and
 * a shared undefined version that UpdateMessage uses as its default.
 */
package app.update

interface UpdateVersion {
    fun isLessThan(lessVersion: UpdateVersion): Boolean
    fun isLessOrEqual(lessVersion: UpdateVersion): Boolean

    companion object UndefinedVersion {
        /**
         * Both comparisons return false for any argument, so the undefined version never counts as
         * less than, or less than or equal to, any version.
         */
        private val UNDEFINED: UpdateVersion = object : UpdateVersion {
            override fun isLessThan(lessVersion: UpdateVersion): Boolean {
                return false
            }

            override fun isLessOrEqual(lessVersion: UpdateVersion): Boolean {
                return false
            }

            override fun toString(): String {
                return "UNDEFINE VERSION!!!"
            }
        }

        fun getUndefined(): UpdateVersion {
            return UNDEFINED
        }
    }

    interface UpdateVersionBuilder {
        fun withStringVersion(stringVersion: String): UpdateVersionBuilder
        fun build(): UpdateVersion
    }
}
