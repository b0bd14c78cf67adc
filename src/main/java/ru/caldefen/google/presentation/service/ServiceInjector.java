/*
 * Component contract that Hilt_PushMessagingService calls to inject a PushMessagingService.
 */
package ru.caldefen.google.presentation.service;

public interface ServiceInjector {
  void injectMembers(PushMessagingService pushMessagingService);
}
