package app.dispatchers

import app.dispatchers2.DefaultThemeColors
import app.dispatchers2.ThemeColors
import vg.cllcsxoeiz_2
import vg.okpsazkaxt_2
import vg.weqkydbzbr_2
import vg.ylkuphrtab_2

class DispatcherProvider {

    /**
     * Named unconfined but returns DefaultThemeColors, typed ThemeColors rather than a dispatcher
     * type.
     */
    val unconfined: ThemeColors
        get() = DefaultThemeColors

    /**
     * Getters build the value on each access instead of caching it.
     */
    val main: ylkuphrtab_2
        get() = okpsazkaxt_2.zoijcleaow()

    val io: ylkuphrtab_2
        get() = okpsazkaxt_2.ppxfxbqfkf()

    val default: cllcsxoeiz_2
        get() = weqkydbzbr_2.vdvldrhtss
}
