/*
 * Hilt entry point through which CardWidgetBase injects a CardWidget instance.
 */
package ru.caldefen.presentation.view;

public interface CardWidgetEntryPoint {

    void injectCardWidget(CardWidget instance);
}
