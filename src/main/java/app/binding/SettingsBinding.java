/*
 * Binds the settings screen: a toolbar and a loading layout as nested bindings, a constraint
 * group, a list, six switchable text rows, seven text views and two dividers. bind resolves
 * nineteen children in a fixed order and, through the labeled block, reports the first missing one
 * by resource name. Without an inflate method, the caller supplies the inflated hierarchy, whose
 * root must be a ConstraintLayout because bind casts it once every lookup has succeeded.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.SwitchableTextView;

/**
 * View binding for the settings screen layout.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout so getRoot needs no cast at call sites.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds a binding built from the actionBar child, not the child view.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final LoadingBinding loading;

  /**
   * Found under groupAppearance; a ConstraintLayout Group is a helper that refers to other views
   * in the layout rather than containing them.
   */
  @NonNull
  public final Group group;

  /**
   * Bound from rvUserSubscriptionSettings, so the field name and the layout id differ; search by
   * the id when editing the layout.
   */
  @NonNull
  public final RecyclerView settingsList;

  /**
   * The six SwitchableTextView fields are each found and cast the same way; a view with a matching
   * id but another class throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchableTextView autobrightness;

  @NonNull
  public final SwitchableTextView emailNotifications;

  @NonNull
  public final SwitchableTextView pushNotifications;

  @NonNull
  public final SwitchableTextView showQr;

  @NonNull
  public final SwitchableTextView smsNotifications;

  @NonNull
  public final SwitchableTextView voiceCommand;

  @NonNull
  public final MaterialTextView appearanceHeader;

  @NonNull
  public final MaterialTextView darkThemeHeader;

  @NonNull
  public final MaterialTextView deleteAccount;

  @NonNull
  public final MaterialTextView notificationHeader;

  @NonNull
  public final MaterialTextView optionsHeader;

  @NonNull
  public final MaterialTextView subscriptionHeader;

  @NonNull
  public final MaterialTextView voiceAssistantHeader;

  /**
   * The two dividers are plain Views, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View darkThemeDivider;

  @NonNull
  public final View voiceAssistantDivider;

  private SettingsBinding(@NonNull ConstraintLayout root, @NonNull ActionBarBinding toolbar,
      @NonNull LoadingBinding loading, @NonNull Group group, @NonNull RecyclerView settingsList,
      @NonNull SwitchableTextView autobrightness, @NonNull SwitchableTextView emailNotifications,
      @NonNull SwitchableTextView pushNotifications, @NonNull SwitchableTextView showQr,
      @NonNull SwitchableTextView smsNotifications, @NonNull SwitchableTextView voiceCommand,
      @NonNull MaterialTextView appearanceHeader,
      @NonNull MaterialTextView darkThemeHeader, @NonNull MaterialTextView deleteAccount,
      @NonNull MaterialTextView notificationHeader, @NonNull MaterialTextView optionsHeader,
      @NonNull MaterialTextView subscriptionHeader,
      @NonNull MaterialTextView voiceAssistantHeader, @NonNull View darkThemeDivider,
      @NonNull View voiceAssistantDivider) {
    this.root = root;
    this.toolbar = toolbar;
    this.loading = loading;
    this.group = group;
    this.settingsList = settingsList;
    this.autobrightness = autobrightness;
    this.emailNotifications = emailNotifications;
    this.pushNotifications = pushNotifications;
    this.showQr = showQr;
    this.smsNotifications = smsNotifications;
    this.voiceCommand = voiceCommand;
    this.appearanceHeader = appearanceHeader;
    this.darkThemeHeader = darkThemeHeader;
    this.deleteAccount = deleteAccount;
    this.notificationHeader = notificationHeader;
    this.optionsHeader = optionsHeader;
    this.subscriptionHeader = subscriptionHeader;
    this.voiceAssistantHeader = voiceAssistantHeader;
    this.darkThemeDivider = darkThemeDivider;
    this.voiceAssistantDivider = voiceAssistantDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves the identifier of the null result
    // for the message after the block; lookups after the first missing one never run.
    missingId: {
      id = ViewIds.actionBar;
      // The toolbar is not cast; the found view goes to ActionBarBinding.bind, which builds its
      // own binding, so a missing toolbar is reported here while problems inside it are raised by
      // that call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionBarBinding binding_toolbar = ActionBarBinding.bind(toolbar);

      id = ViewIds.clLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their roots are found, so they are already built
      // when a later lookup fails and the method throws.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = ViewIds.groupAppearance;
      // The Group cast applies to whatever view carries groupAppearance; a different class fails
      // with ClassCastException, not the missing-view message.
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.rvUserSubscriptionSettings;
      RecyclerView settingsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      // Switch rows are looked up in constructor-parameter order, from autobrightness to
      // voiceCommand; this order decides which id is reported when several are missing.
      id = ViewIds.stvAutobrightness;
      SwitchableTextView autobrightness = (SwitchableTextView) ViewBindings.findChildViewById(rootView, id);
      if (autobrightness == null) {
        break missingId;
      }

      id = ViewIds.stvEmailNotifications;
      SwitchableTextView emailNotifications = (SwitchableTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailNotifications == null) {
        break missingId;
      }

      id = ViewIds.stvPushNotifications;
      SwitchableTextView pushNotifications = (SwitchableTextView) ViewBindings.findChildViewById(rootView, id);
      if (pushNotifications == null) {
        break missingId;
      }

      id = ViewIds.stvShowQr;
      SwitchableTextView showQr = (SwitchableTextView) ViewBindings.findChildViewById(rootView, id);
      if (showQr == null) {
        break missingId;
      }

      id = ViewIds.stvSmsNotifications;
      SwitchableTextView smsNotifications = (SwitchableTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsNotifications == null) {
        break missingId;
      }

      id = ViewIds.stvVoiceCommand;
      SwitchableTextView voiceCommand = (SwitchableTextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceCommand == null) {
        break missingId;
      }

      // The text views follow the same pattern; for example, if both tvDarkThemeHeader and
      // tvOptionsHeader are absent, only the dark-theme header's name appears in the exception
      // because its lookup comes first.
      id = ViewIds.tvAppearanceHeader;
      MaterialTextView appearanceHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appearanceHeader == null) {
        break missingId;
      }

      id = ViewIds.tvDarkThemeHeader;
      MaterialTextView darkThemeHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (darkThemeHeader == null) {
        break missingId;
      }

      id = ViewIds.tvDeleteAccount;
      MaterialTextView deleteAccount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = ViewIds.tvNotificationHeader;
      MaterialTextView notificationHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = ViewIds.tvOptionsHeader;
      MaterialTextView optionsHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionsHeader == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionHeader;
      MaterialTextView subscriptionHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHeader == null) {
        break missingId;
      }

      id = ViewIds.tvVoiceAssistantHeader;
      MaterialTextView voiceAssistantHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantHeader == null) {
        break missingId;
      }

      id = ViewIds.vDarkThemeDivider;
      // Dividers need no cast, so any view class with these ids is accepted.
      View darkThemeDivider = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeDivider == null) {
        break missingId;
      }

      id = ViewIds.vVoiceAssistantDivider;
      View voiceAssistantDivider = ViewBindings.findChildViewById(rootView, id);
      if (voiceAssistantDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast is the last check and
      // throws ClassCastException if rootView is not a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, binding_toolbar, binding_loading,
          group, settingsList, autobrightness, emailNotifications, pushNotifications,
          showQr, smsNotifications, voiceCommand, appearanceHeader, darkThemeHeader, deleteAccount,
          notificationHeader, optionsHeader, subscriptionHeader, voiceAssistantHeader,
          darkThemeDivider, voiceAssistantDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
