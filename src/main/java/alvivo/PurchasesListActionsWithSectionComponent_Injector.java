package alvivo;

/**
 * Members injector the graph calls for PurchasesListActionsWithSectionDialogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class PurchasesListActionsWithSectionComponent_Injector {
  private PurchasesListActionsWithSectionComponent_Injector() {
  }

  /** Sets the fragment's componentBuilder. */
  public static void injectPresenterFactory(ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList.PurchasesListActionsWithSectionDialogFragment instance, milalin.AlviVoDialogBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
