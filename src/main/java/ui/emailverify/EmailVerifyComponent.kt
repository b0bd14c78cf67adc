/*
 * Marker interface with no members, produced by the component builder.
 */
package ui.emailverify

interface EmailVerifyComponent
