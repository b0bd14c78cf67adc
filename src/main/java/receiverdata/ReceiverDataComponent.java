package receiverdata;

import ru.caldefen.presentation.screen.dallevex.DalleVexFragment;

/**
 * The component Hilt_DalleVexFragment casts to before injecting the fragment.
 */
public interface ReceiverDataComponent {
  void injectDalleVexFragment(DalleVexFragment fragment);
}
