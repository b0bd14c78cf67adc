/*
 * Binds an already inflated menu whose root is a LinearLayout, exposing thirteen MenuItem entries
 * and four divider views as public final fields. bind looks up all seventeen children in a fixed
 * order and builds the binding only when every one is present. The first absent child ends the
 * search and is reported by resource name in a NullPointerException. There is no inflate method,
 * so the layout must be inflated before bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.MenuItem;

public final class MenuBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout root;

  public final View dividerGiftCard;

  public final MenuItem miCareer;

  public final MenuItem miChat;

  public final MenuItem miClubSpar;

  public final MenuItem miDeliveryDetails;

  public final MenuItem miEcheck;

  public final MenuItem miGiftCard;

  public final MenuItem miLegalInformation;

  public final MenuItem miPartners;

  public final MenuItem miPartnership;

  public final MenuItem miRate;

  public final MenuItem miShops;

  public final MenuItem miFentaRa;

  public final MenuItem shareMi;

  public final View vChatDivider;

  public final View vEcheckDivider;

  public final View vFentaRaDivider;

  /**
   * Thirteen arguments share the MenuItem type and four share View, so the compiler cannot catch a
   * swapped position. Keep this parameter order, the field assignments and the call in bind in
   * step when a view is added or removed.
   */
  private MenuBinding(LinearLayout root, View dividerGiftCard,
      MenuItem miCareer, MenuItem miChat, MenuItem miClubSpar,
      MenuItem miDeliveryDetails, MenuItem miEcheck,
      MenuItem miGiftCard, MenuItem miLegalInformation,
      MenuItem miPartners, MenuItem miPartnership, MenuItem miRate,
      MenuItem miShops, MenuItem miFentaRa, MenuItem shareMi,
      View vChatDivider, View vEcheckDivider, View vFentaRaDivider) {
    this.root = root;
    this.dividerGiftCard = dividerGiftCard;
    this.miCareer = miCareer;
    this.miChat = miChat;
    this.miClubSpar = miClubSpar;
    this.miDeliveryDetails = miDeliveryDetails;
    this.miEcheck = miEcheck;
    this.miGiftCard = miGiftCard;
    this.miLegalInformation = miLegalInformation;
    this.miPartners = miPartners;
    this.miPartnership = miPartnership;
    this.miRate = miRate;
    this.miShops = miShops;
    this.miFentaRa = miFentaRa;
    this.shareMi = shareMi;
    this.vChatDivider = vChatDivider;
    this.vEcheckDivider = vEcheckDivider;
    this.vFentaRaDivider = vFentaRaDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * findChildViewById searches below rootView and skips rootView itself, so none of these IDs can
   * be matched by the root.
   */
  public static MenuBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, on break, it names exactly the missing view.
    // For example, if only miChat is absent, dividerGiftCard and miCareer pass, id is set to
    // ViewIds.miChat, and the exception carries that resource's name.
    missingId: {
      id = ViewIds.dividerGiftCard;
      View dividerGiftCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerGiftCard == null) {
        break missingId;
      }

      id = ViewIds.miCareer;
      MenuItem miCareer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miCareer == null) {
        break missingId;
      }

      id = ViewIds.miChat;
      MenuItem miChat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miChat == null) {
        break missingId;
      }

      id = ViewIds.miClubSpar;
      MenuItem miClubSpar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miClubSpar == null) {
        break missingId;
      }

      id = ViewIds.miDeliveryDetails;
      MenuItem miDeliveryDetails = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miDeliveryDetails == null) {
        break missingId;
      }

      id = ViewIds.miEcheck;
      MenuItem miEcheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miEcheck == null) {
        break missingId;
      }

      id = ViewIds.miGiftCard;
      MenuItem miGiftCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miGiftCard == null) {
        break missingId;
      }

      id = ViewIds.miLegalInformation;
      MenuItem miLegalInformation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miLegalInformation == null) {
        break missingId;
      }

      id = ViewIds.miPartners;
      MenuItem miPartners = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miPartners == null) {
        break missingId;
      }

      id = ViewIds.miPartnership;
      MenuItem miPartnership = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miPartnership == null) {
        break missingId;
      }

      id = ViewIds.miRate;
      MenuItem miRate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miRate == null) {
        break missingId;
      }

      id = ViewIds.miShops;
      MenuItem miShops = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miShops == null) {
        break missingId;
      }

      id = ViewIds.miFentaRa;
      MenuItem miFentaRa = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miFentaRa == null) {
        break missingId;
      }

      // The resource ID is share_mi while the field is shareMi, so a search by field name will not
      // find the layout ID.
      id = ViewIds.share_mi;
      MenuItem shareMi = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareMi == null) {
        break missingId;
      }

      id = ViewIds.vChatDivider;
      View vChatDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vChatDivider == null) {
        break missingId;
      }

      id = ViewIds.vEcheckDivider;
      View vEcheckDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vEcheckDivider == null) {
        break missingId;
      }

      id = ViewIds.vFentaRaDivider;
      View vFentaRaDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vFentaRaDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup has succeeded, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new MenuBinding((LinearLayout) rootView, dividerGiftCard, miCareer, miChat, miClubSpar,
          miDeliveryDetails, miEcheck, miGiftCard, miLegalInformation, miPartners, miPartnership,
          miRate, miShops, miFentaRa, shareMi, vChatDivider, vEcheckDivider, vFentaRaDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
