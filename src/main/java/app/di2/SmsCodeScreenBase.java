/*
 * Joins GeneratedComponent, SmsCodeComponent and SmsCodeEntryPoint into one abstract type with an
 * empty body.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import smscode.SmsCodeComponent;
import smscode.SmsCodeEntryPoint;

public abstract class SmsCodeScreenBase implements GeneratedComponent, SmsCodeComponent, SmsCodeEntryPoint {
}
