package chatorder;

/**
 * Members injector the graph calls for ChatOrderFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class ChatOrderInjector {
  private ChatOrderInjector() {
  }

  /** Sets the fragment's userAgentUtils. */
  public static void injectService(ru.caldefen.presentation.screen.chatorder.ChatOrderFragment instance, app.shop.utils.UserAgentHolder userAgentUtils) {
    instance.userAgentUtils = userAgentUtils;
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.chatorder.ChatOrderFragment instance, app.chatorder2.ChatOrderComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /** Sets the fragment's mobileSdkManager. */
  public static void injectDependency(ru.caldefen.presentation.screen.chatorder.ChatOrderFragment instance, app.sdk.bridge.SdkFacade mobileSdkManager) {
    instance.mobileSdkManager = mobileSdkManager;
  }
}
