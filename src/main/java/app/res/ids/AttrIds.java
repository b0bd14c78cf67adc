/*
 * Holds integer resource ids for attributes, mostly font-provider ones, as public constants.
 */
package app.res.ids;

public final class AttrIds {

	public static final int queryPatterns = 2130969649;
	public static final int font = 2130969161;
	public static final int alpha;
	public static final int fontProviderAuthority = 2130969163;
	public static final int fontProviderCerts = 2130969164;
	public static final int fontProviderFetchStrategy = 2130969165;
	public static final int fontProviderFetchTimeout = 2130969166;
	public static final int fontProviderPackage = 2130969167;
	public static final int fontProviderQuery = 2130969168;
	public static final int fontProviderSystemFontFamily = 2130969169;
	public static final int fontStyle = 2130969170;
	public static final int fontVariationSettings = 2130969171;
	public static final int fontWeight = 2130969172;
	public static final int lStar;
	public static final int nestedScrollViewStyle;
	public static final int shortcutMatchRequired = 2130969749;
	public static final int ttcIndex = 2130970059;

	static {
		// These three are blank finals assigned here, so unlike the fields initialized at
		// declaration they are not compile-time constants, and callers read them at runtime
		// instead of inlining them.
		alpha = 2130968634;
		lStar = 2130969282;
		nestedScrollViewStyle = 2130969560;
	}

}
