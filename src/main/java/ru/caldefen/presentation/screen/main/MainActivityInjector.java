/*
 * Component contract that fills in a MainActivity's fields; Hilt_MainActivity casts its component
 * to this type.
 */
package ru.caldefen.presentation.screen.main;

public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
