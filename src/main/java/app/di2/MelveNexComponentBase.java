/*
 * Abstract Hilt component type joining ScreenComponent and MelveNexComponent from app.smsverify;
 * empty body.
 */
package app.di2;

import app.smsverify.MelveNexComponent;
import app.smsverify.ScreenComponent;
import dagger.hilt.internal.GeneratedComponent;

abstract public class MelveNexComponentBase implements GeneratedComponent, ScreenComponent, MelveNexComponent {
}
