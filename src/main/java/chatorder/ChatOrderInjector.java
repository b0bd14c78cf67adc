package chatorder;

/**
 * Members injector the graph calls for ChatOrderFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ChatOrderInjector {
  private ChatOrderInjector() {
  }

  public static void injectService(ru.caldefen.presentation.screen.chatorder.ChatOrderFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  public static void injectFactory(ru.caldefen.presentation.screen.chatorder.ChatOrderFragment instance, app.chatorder2.ChatOrderComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectDependency(ru.caldefen.presentation.screen.chatorder.ChatOrderFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
