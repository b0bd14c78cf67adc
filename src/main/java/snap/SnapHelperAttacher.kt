package snap

import androidx.recyclerview.widget.PagerSnapHelper

/**
 * Snaps a horizontal list to one page at a time, the page's centre on the list's centre.
 */
class SnapHelperAttacher : PagerSnapHelper()
