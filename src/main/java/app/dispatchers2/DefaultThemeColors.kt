package app.dispatchers2

import vg.grlcpdaxtj_2
import vg.okpsazkaxt_2
import vg.ylkuphrtab_2

object DefaultThemeColors : ThemeColors {

    /**
     * Only lightColors and darkColors are returned; the other palettes are built when the object
     * is first used.
     */
    private val baseColors = okpsazkaxt_2.iobyxmoadg()
    private val darkColors = okpsazkaxt_2.ppxfxbqfkf()
        .vipkmwdibw()
    private val lightColors = okpsazkaxt_2.wkgbmnqykc()
    private val accentColors = okpsazkaxt_2.zoijcleaow()

    override fun light(): ylkuphrtab_2 {
        return lightColors
    }

    /**
     * Narrower return type is allowed because an override may return a subtype.
     */
    override fun dark(): grlcpdaxtj_2 {
        return darkColors
    }

}
