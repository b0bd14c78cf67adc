package dallevex;

import app.order.receiverdata.DalleVexBuilder;
import ru.caldefen.presentation.screen.dallevex.DalleVexFragment;

/**
 * Sets the injected fields of DalleVexFragment, one static setter per field.
 */
public final class DalleVexFragmentInjector {
  private DalleVexFragmentInjector() {
  }

  public static void injectPresenterFactory(DalleVexFragment instance, DalleVexBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
