package app.smsverify;

/**
 * Tags the component surface app.di2.BaseIndia; it declares nothing.
 */
public interface SmsMarker {
}
