package createpurchaselist;

/**
 * Members injector the graph calls for CreateBraroTixFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class CreateBraroTixInjector {
  private CreateBraroTixInjector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectFactory(ru.caldefen.presentation.screen.createPurchaseList.CreateBraroTixFragment instance, app.brarotix.create.CreateBraroTixComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
