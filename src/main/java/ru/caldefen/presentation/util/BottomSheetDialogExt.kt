package ru.caldefen.presentation.util

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the sheet expanded and keeps it from being swiped away.
 */
fun BottomSheetDialog.configureNonHideable() {
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    behavior.isHideable = false
}
