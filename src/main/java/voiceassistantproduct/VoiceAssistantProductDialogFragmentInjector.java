/*
 * Holds the static setter the graph calls to give VoiceAssistantProductDialogFragment its
 * componentBuilder.
 */
package voiceassistantproduct;

import galberen.effect.VoiceAssistantProductDialogBuilder;
import ru.caldefen.presentation.dialog.voiceassistant.product.VoiceAssistantProductDialogFragment;

/**
 * Sets the injected fields of VoiceAssistantProductDialogFragment, one static setter per field.
 */
public final class VoiceAssistantProductDialogFragmentInjector {
  /**
   * No instances: the class only groups its static setter.
   */
  private VoiceAssistantProductDialogFragmentInjector() {
  }

  /**
   * Plain assignment with no null check, so the field holds whatever argument arrives.
   */
  public static void injectPresenterFactory(VoiceAssistantProductDialogFragment instance, VoiceAssistantProductDialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
