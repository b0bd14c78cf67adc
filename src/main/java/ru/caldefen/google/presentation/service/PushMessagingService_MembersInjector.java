/*
 * Holds one static setter per PushMessagingService field. Each setter writes its argument straight
 * into the field with no check, so a null argument leaves the field null. Method names do not
 * follow the fields they set; for example, injectLogger sets deviceIdUseCase. Choose a method by
 * the field it assigns.
 */
package ru.caldefen.google.presentation.service;

import app.push.PushFlowCache;

import app.bridge.DateFormatter;
import app.bridge.WebBridgeCallback;

import app.sync.AuthCallback;

import kotlinx.coroutines.CoroutineScope;

import zalmelia.base.DeviceIdUseCase;

public final class PushMessagingService_MembersInjector {
  /**
   * Assigns logger, not a token store.
   */
  public static void injectTokenStore(PushMessagingService instance, AuthCallback logger) {
    instance.logger = logger;
  }

  public static void injectPreferences(PushMessagingService instance,
      WebBridgeCallback pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectApiService(PushMessagingService instance,
      DateFormatter dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectNotifier(PushMessagingService instance,
      CoroutineScope globalCoroutineScope) {
    instance.globalCoroutineScope = globalCoroutineScope;
  }

  public static void injectAnalytics(PushMessagingService instance,
      PushFlowCache logPushUseCase) {
    instance.logPushUseCase = logPushUseCase;
  }

  public static void injectLogger(PushMessagingService instance, DeviceIdUseCase deviceIdUseCase) {
    instance.deviceIdUseCase = deviceIdUseCase;
  }
}
