package editcomment;

import checkout.EditCommentComponentBuilder;
import ru.caldefen.presentation.screen.editcomment.EditCommentFragment;

/**
 * Sets the injected fields of EditCommentFragment, one static setter per field.
 */
public final class EditCommentFragment_Injector {
  private EditCommentFragment_Injector() {
  }

  public static void injectPresenterFactory(EditCommentFragment instance, EditCommentComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
