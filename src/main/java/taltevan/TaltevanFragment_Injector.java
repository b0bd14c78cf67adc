package taltevan;

import app.feature.email.TaltevanBinder;
import javax.inject.Provider;
import ru.caldefen.presentation.screen.taltevan.TaltevanFragment;

/**
 * Sets the injected fields of TaltevanFragment, one static setter per field.
 */
public final class TaltevanFragment_Injector {
  private TaltevanFragment_Injector() {
  }

  public static void injectPresenterProvider(TaltevanFragment instance, Provider<TaltevanBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
