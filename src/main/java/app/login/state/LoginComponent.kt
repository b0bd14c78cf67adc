package app.login.state

/**
 * Marker type with no members. LoginComponentBuilder.build returns it.
 */
interface LoginComponent
