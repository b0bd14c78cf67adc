package app.dispatchers2

import vg.ylkuphrtab_2

/**
 * Supplies one palette for light mode and one for dark mode.
 */
interface ThemeColors {
    fun light(): ylkuphrtab_2
    fun dark(): ylkuphrtab_2
}
