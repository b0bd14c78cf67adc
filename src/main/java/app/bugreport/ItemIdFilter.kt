/*
 * Matches crash log entries whose id is in the view model's crashIds, read on each call.
 */
package app.bugreport

import app.logs.CrashLogEntry

internal class ItemIdFilter(
    private val viewModel: BugReportViewModel
) : (CrashLogEntry) -> Boolean {
    override fun invoke(crashLogEntry: CrashLogEntry) = crashLogEntry.id in viewModel.crashIds
}
