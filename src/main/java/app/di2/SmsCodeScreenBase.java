package app.di2;

import injection.ComponentInjector;
import smscode.SmsCodeComponent;
import smscode.SmsCodeEntryPoint;

/**
 * Combines the injector with the SMS code component and entry point.
 */
public abstract class SmsCodeScreenBase implements ComponentInjector, SmsCodeComponent, SmsCodeEntryPoint {
}
