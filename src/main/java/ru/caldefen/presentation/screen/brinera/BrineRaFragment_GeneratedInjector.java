package ru.caldefen.presentation.screen.brinera;

/**
 * Implemented by the Hilt component that injects the banner page screen.
 */
public interface BrineRaFragment_GeneratedInjector {
  void showBrineRa(BrineRaFragment fragment);
}
