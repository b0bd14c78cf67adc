/*
 * Matches lifecycle log entries whose id is in the view model's itemIds, read on each call.
 */
package app.bugreport

import app.logs.LifecycleLogEntry

internal class ItemIdInSetFilter(
    private val viewModel: BugReportViewModel
) : (LifecycleLogEntry) -> Boolean {
    override fun invoke(logEntry: LifecycleLogEntry) = logEntry.id in viewModel.itemIds
}
