package app.debugconfig

import app.analytics.LogStore
import app.netlog.NetworkLogger

/**
 * What the debug panel is set up with: its timing, the network loggers whose requests it lists
 * and the log stores whose entries it lists.
 */
data class DebugConfig(
    val timingConfig: TimingConfig,
    val networkConfig: NetworkConfig,
    val logsConfig: LogsConfig,
) {
    /** A null pattern shows timestamps in the default format. */
    data class TimingConfig(val timestampPattern: String?, val delayMillis: Long)

    data class NetworkConfig(val networkLoggers: List<NetworkLogger>)

    data class LogsConfig(val logLoggers: List<LogStore>)
}
