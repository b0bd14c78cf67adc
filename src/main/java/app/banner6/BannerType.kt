/*
 * Enumerates five banner kinds; the constants carry no data of their own.
 */
package app.banner6

public enum class BannerType {
    SIMPLE,
    PARTNERS,
    VIDEO,
    APP_UPDATE,
    NAV_LINK,
}
