/*
 * Empty type that ComponentBuilder.build returns.
 */
package app.smsverify

interface ScreenComponent {
}
