/*
 * Holds attribute resource ids as public int constants, grouped by prefix into fast-scroll, font,
 * RecyclerView-layout and spi_ entries. Every field except one gets its value from an initializer.
 * The odd one is assigned in the static block instead.
 */
package app.resources;

public final class AttrResources {
    /**
     * Fields with constant initializers are compile-time constants, so javac copies their values
     * into any class that reads them. Changing a value here leaves already compiled callers
     * holding the old number until they are recompiled too.
     */
    public static final int alpha = 2130968634;

    public static final int fastScrollEnabled = 2130969116;

    public static final int fastScrollHorizontalThumbDrawable = 2130969117;

    public static final int fastScrollHorizontalTrackDrawable = 2130969118;

    public static final int fastScrollVerticalThumbDrawable = 2130969119;

    public static final int fastScrollVerticalTrackDrawable = 2130969120;

    public static final int font = 2130969161;

    public static final int fontProviderAuthority = 2130969163;

    public static final int fontProviderCerts = 2130969164;

    public static final int fontProviderFetchStrategy = 2130969165;

    public static final int fontProviderFetchTimeout = 2130969166;

    public static final int fontProviderPackage = 2130969167;

    public static final int fontProviderQuery = 2130969168;

    public static final int fontStyle = 2130969170;

    public static final int fontVariationSettings = 2130969171;

    public static final int fontWeight = 2130969172;

    public static final int layoutManager = 2130969296;

    public static final int recyclerViewStyle = 2130969660;

    public static final int reverseLayout = 2130969669;

    /**
     * Assigned in the static block, not an initializer, so this is not a compile-time constant.
     * Readers fetch it at runtime, and it cannot serve as a switch case label.
     */
    public static final int scrollingPagerIndicatorStyle;

    public static final int spanCount = 2130969788;

    public static final int spi_dotColor = 2130969789;

    public static final int spi_dotMinimumSize = 2130969790;

    public static final int spi_dotSelectedColor = 2130969791;

    public static final int spi_dotSelectedSize = 2130969792;

    public static final int spi_dotSize = 2130969793;

    public static final int spi_dotSpacing = 2130969794;

    public static final int spi_firstDotDrawable = 2130969795;

    public static final int spi_lastDotDrawable = 2130969796;

    public static final int spi_looped = 2130969797;

    public static final int spi_orientation = 2130969798;

    public static final int spi_visibleDotCount = 2130969799;

    public static final int spi_visibleDotThreshold = 2130969800;

    public static final int stackFromEnd = 2130969815;

    public static final int ttcIndex = 2130970059;

    static {
        scrollingPagerIndicatorStyle = 2130969689;
    }
}
