/*
 * Holds the outcome of an update check: force, soft and skip flags, a message, a title and the
 * target version. The nested builder's build requires every nullable field to be set and otherwise
 * throws BuildModelException, while buildDefault returns an all-false, empty instance with the
 * undefined version. The builder's forceUpdateOnly, softUpdateOnly and setSkipOnly each set all
 * three flags together, so exactly one of them ends up true. Once an instance is built, the only
 * possible change is markSkipUpdate.
 */
package app.update

import ru.caldefen.domain.exception.model.application.BuildModelException

/**
 * The constructor is private, so outside code gets instances only through UpdateMessageBuilder;
 * these defaults are exactly what buildDefault produces.
 */
class UpdateMessage private constructor(
    private var forceUpdate: Boolean = false,
    private var softUpdate: Boolean = false,
    private var updateMessage: String = "",
    private var title: String = "",
    private var updateVersion: UpdateVersion = UpdateVersion.getUndefined(),
    private var skipUpdate: Boolean = false,
) {
    fun isSkipUpdate(): Boolean {
        return skipUpdate
    }

    /**
     * The only mutator: after it runs, every holder of this same instance sees isSkipUpdate return
     * true, and nothing sets the flag back to false.
     */
    fun markSkipUpdate() {
        skipUpdate = true
    }

    fun getTitle(): String {
        return title
    }

    fun getUpdateVersion(): UpdateVersion {
        return updateVersion
    }

    fun isForceUpdate(): Boolean {
        return forceUpdate
    }

    fun getUpdateMessage(): String {
        return updateMessage
    }

    /**
     * Every field except updateVersion starts as null, meaning not set yet, and build fails on any
     * field that is still null; updateVersion starts as the shared undefined version.
     */
    class UpdateMessageBuilder(
        private var forceUpdate: Boolean? = null,
        private var softUpdate: Boolean? = null,
        private var updateMessage: String? = null,
        private var updateVersion: UpdateVersion = UpdateVersion.getUndefined(),
        private var title: String? = null,
        private var skipUpdate: Boolean? = null,
    ) {

        fun setForceUpdate(forceUpdate: Boolean?) {
            this.forceUpdate = forceUpdate
        }

        fun setSoftUpdate(softUpdate: Boolean?) {
            this.softUpdate = softUpdate
        }

        fun setUpdateVersion(updateVersion: UpdateVersion) {
            this.updateVersion = updateVersion
        }

        fun setUpdateMessage(updateMessage: String?) {
            this.updateMessage = updateMessage
        }

        fun setTitle(title: String?) {
            this.title = title
        }

        fun setSkipUpdate(skipUpdate: Boolean?) {
            this.skipUpdate = skipUpdate
        }

        fun withUpdateMessage(message: String): UpdateMessageBuilder {
            setUpdateMessage(message)
            return this
        }

        fun withTitle(title: String): UpdateMessageBuilder {
            setTitle(title)
            return this
        }

        fun withUpdateVersion(version: UpdateVersion): UpdateMessageBuilder {
            setUpdateVersion(version)
            return this
        }

        /**
         * Sets all three flags in one step, so a later build finds none of them null, and returns
         * the builder so it can be chained with the with-methods.
         */
        fun forceUpdateOnly(): UpdateMessageBuilder {
            setForceUpdate(true)
            setSoftUpdate(false)
            setSkipUpdate(false)
            return this
        }

        fun softUpdateOnly(): UpdateMessageBuilder {
            setSoftUpdate(true)
            setForceUpdate(false)
            setSkipUpdate(false)
            return this
        }

        /**
         * Только пропуск обновления: force и soft сбрасываются в false
         */
        fun setSkipOnly() {
            // Returns Unit rather than the builder, so it cannot sit inside a with-chain; call it
            // as a separate statement before build.
            setSkipUpdate(true)
            setSoftUpdate(false)
            setForceUpdate(false)
        }

        override fun toString(): String {
            return "Builder(isForceUpdate=" + this.forceUpdate + ", isSoftUpdate=" + this.softUpdate + ", updateMessage=" + this.updateMessage + ", updateVersion=" + this.updateVersion + ", titleMessage=" + this.title + ", isSkipUpdate=" + this.skipUpdate + ")"
        }

        /**
         * Standard 31-multiplier fold over the six fields in declaration order, with a null field
         * counting as 0; Int overflow wraps silently, which is harmless for hashing.
         */
        override fun hashCode(): Int {
            var result = if (this.forceUpdate == null) 0 else this.forceUpdate.hashCode()
            val shiftedResult = result * 31
            val softUpdateHash = if (this.softUpdate == null) 0 else this.softUpdate.hashCode()
            result = (shiftedResult + softUpdateHash) * 31
            val updateMessageHash = if (this.updateMessage == null) 0 else this.updateMessage.hashCode()
            result = (result + updateMessageHash) * 31
            result = (result + this.updateVersion.hashCode()) * 31
            val titleHash = if (this.title == null) 0 else this.title.hashCode()
            result = (result + titleHash) * 31
            val skipUpdateHash = if (this.skipUpdate == null) 0 else this.skipUpdate.hashCode()
            return result + skipUpdateHash
        }

        /**
         * Compares the same six fields that hashCode uses, so equal builders hash alike;
         * updateVersion uses its own equals, which for the anonymous undefined object is identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is UpdateMessageBuilder) {
                return false
            } else {
                return if (this.forceUpdate != other.forceUpdate) {
                    false
                } else if (this.softUpdate != other.softUpdate) {
                    false
                } else if (this.updateMessage != other.updateMessage) {
                    false
                } else if (this.updateVersion != other.updateVersion) {
                    false
                } else if (this.title != other.title) {
                    false
                } else {
                    (this.skipUpdate == other.skipUpdate)
                }
            }
        }

        /**
         * Ignores everything set on this builder and returns the constructor defaults: all flags
         * false, empty message and title, and the undefined version.
         */
        fun buildDefault(): UpdateMessage {
            return UpdateMessage()
        }

        /**
         * Each !! throws NullPointerException for a field that was never set, and the catch
         * rethrows it as BuildModelException whose message embeds this builder's toString, showing
         * which fields were null; updateVersion is non-null, so it needs no check.
         */
        fun build(): UpdateMessage {
            return try {
                UpdateMessage(
                    forceUpdate = forceUpdate!!,
                    softUpdate = softUpdate!!,
                    updateMessage = updateMessage!!,
                    title = title!!,
                    updateVersion = updateVersion,
                    skipUpdate = skipUpdate!!
                )
             } catch (e: Throwable)  {
                throw BuildModelException("Can't build UpdateMessage from $this")
             }
        }
    }

    /**
     * trimMargin removes everything up to each leading |, so each line starts at its field name;
     * the soft flag is printed under the key update.
     */
    override fun toString(): String {
        return """UpdateMessage(
            |forceUpdate=$forceUpdate, 
            |update=$softUpdate, 
            |updateMessage='$updateMessage', 
            |title='$title', 
            |updateVersion=$updateVersion, 
            |skipUpdate=$skipUpdate
            |)
        """.trimMargin()
    }

}
