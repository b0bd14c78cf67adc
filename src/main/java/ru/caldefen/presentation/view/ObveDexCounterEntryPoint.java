package ru.caldefen.presentation.view;

/**
 * Entry point used by ObveDexCounterBase.
 */
public interface ObveDexCounterEntryPoint {

    void injectObveDexCounter(ObveDexCounter instance);
}
