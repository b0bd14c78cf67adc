/*
 * Matches network log entries whose id is in the view model's keys, read on each call.
 */
package app.bugreport

import app.logs.NetworkLogEntry

internal class KeyInSetFilter(
    private val viewModel: BugReportViewModel
) : (NetworkLogEntry) -> Boolean {
    override fun invoke(networkLogEntry: NetworkLogEntry) = networkLogEntry.id in viewModel.keys
}
