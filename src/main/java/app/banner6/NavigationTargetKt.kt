package app.banner6

public fun NavigationTarget.isNavigable(): Boolean {
    return this != NavigationTarget.UNKNOWN
}

// Searches from the last entry; unmatched or null links map to UNKNOWN.
public fun findByNavigationLink(navigationLink: String?): NavigationTarget {
    // With lastOrNull, if two entries ever share a link, the later one wins.
    return NavigationTarget.values().lastOrNull { it.navigationLink == navigationLink }
        ?: NavigationTarget.UNKNOWN
}
