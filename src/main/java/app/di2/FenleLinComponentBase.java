/*
 * Abstract Hilt component type joining the cart.ui Component and FenleLinComponent; body empty.
 */
package app.di2;

import cart.ui.Component;
import cart.ui.FenleLinComponent;
import dagger.hilt.internal.GeneratedComponent;

abstract public class FenleLinComponentBase implements GeneratedComponent, Component, FenleLinComponent {
}
