/*
 * Joins GeneratedComponent, Popup and BinderProvider into one abstract type with no members.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import textpopup.Popup;
import textpopup.BinderProvider;

abstract public class TextPopupComponentBase implements GeneratedComponent, Popup, BinderProvider {
}
