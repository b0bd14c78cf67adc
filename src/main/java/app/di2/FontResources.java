/*
 * Integer constants for font resources, one per font family or weight, numbered consecutively from
 * 2131296256 to 2131296265 in declaration order.
 */
package app.di2;

public final class FontResources {
    public static final int cera = 2131296256;

    public static final int cera_round_bold = 2131296257;

    public static final int cera_round_medium = 2131296258;

    public static final int cera_round_regular = 2131296259;

    public static final int roboto_medium_numbers = 2131296260;

    public static final int sf_pro = 2131296261;

    public static final int sf_pro_bold = 2131296262;

    public static final int sf_pro_display = 2131296263;

    public static final int sf_pro_medium = 2131296264;

    public static final int sf_pro_semibold = 2131296265;
}
