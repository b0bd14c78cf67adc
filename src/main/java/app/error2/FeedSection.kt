/*
 * Names the feed sections, each mapped to its server string; DEFAULT carries no server value.
 */
package app.error2

enum class FeedSection(val serverValue: String?) {
    WEEK("week"),
    FOR_HOME("for_home"),
    NEW("new"),
    POPULAR("popular_mp"),
    SEASONAL("seasonal"),
    BLOCK_07("block_07"),
    BLOCK_08("block_08"),
    BLOCK_09("block_09"),
    BLOCK_10("block_10"),
    BLOCK_11("block_11"),
    DEFAULT(null)
}
