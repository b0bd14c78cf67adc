/*
 * Gathers typed references to the views of the registration form layout, so callers use fields
 * instead of repeated ID lookups. inflate puts the layout's views straight into a parent supplied
 * by the caller and then binds that parent. bind looks up each required view by ID in a fixed
 * order. It builds the object only when every lookup succeeds; otherwise it throws, naming the
 * first ID it could not find. Instances are never built half-filled, so every public field is
 * non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegistrationFormBinding implements ViewBinding {
  /**
   * The view that bind received. When the binding comes from inflate, this is the caller's own
   * parent rather than a view made by inflation, which is why it is typed as plain View.
   */
  private final View root;

  public final Barrier barrier;

  public final Barrier barrierFile;

  public final MaterialButton btnAttachCheck;

  public final MaterialButton btnSend;

  public final TextInputEditText etAdditionalField;

  public final TextInputEditText etEmail;

  public final TextInputEditText etName;

  public final TextInputEditText etOrderNumber;

  public final TextInputEditText etPhone;

  /**
   * Guidelines and barriers only position other views and draw nothing. They are still required
   * lookups, so removing one from the layout makes bind throw.
   */
  public final Guideline glBottom;

  public final Guideline glEnd;

  public final Guideline glStart;

  public final Guideline glTop;

  /**
   * These are ConstraintLayout groups: setting a group's visibility applies it to every view the
   * group references, so each group shows or hides its set of views together.
   */
  public final Group groupAttachCheck;

  public final Group groupFile;

  public final Group groupOrderNumber;

  public final Group groupOrderType;

  public final TextInputLayout ilAdditionalField;

  public final TextInputLayout ilEmail;

  public final TextInputLayout ilName;

  public final TextInputLayout ilOrderNumber;

  public final TextInputLayout ilPhoneNumber;

  public final AppCompatImageView ivAttach;

  public final AppCompatImageView ivDelete;

  public final AppCompatRadioButton rbInStore;

  public final AppCompatRadioButton rbOnline;

  public final RadioGroup rgOrderType;

  public final MaterialTextView tvAttachCheck;

  public final MaterialTextView tvCheck;

  public final MaterialTextView tvFilename;

  public final MaterialTextView tvOrderType;

  public final MaterialTextView tvTermsOfPublicOffer;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private RegistrationFormBinding(View root, Barrier barrier, Barrier barrierFile,
      MaterialButton btnAttachCheck, MaterialButton btnSend, TextInputEditText etAdditionalField,
      TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etOrderNumber,
      TextInputEditText etPhone, Guideline glBottom, Guideline glEnd, Guideline glStart,
      Guideline glTop, Group groupAttachCheck, Group groupFile, Group groupOrderNumber,
      Group groupOrderType, TextInputLayout ilAdditionalField, TextInputLayout ilEmail,
      TextInputLayout ilName, TextInputLayout ilOrderNumber, TextInputLayout ilPhoneNumber,
      AppCompatImageView ivAttach, AppCompatImageView ivDelete, AppCompatRadioButton rbInStore,
      AppCompatRadioButton rbOnline, RadioGroup rgOrderType, MaterialTextView tvAttachCheck,
      MaterialTextView tvCheck, MaterialTextView tvFilename, MaterialTextView tvOrderType,
      MaterialTextView tvTermsOfPublicOffer) {
    this.root = root;
    this.barrier = barrier;
    this.barrierFile = barrierFile;
    this.btnAttachCheck = btnAttachCheck;
    this.btnSend = btnSend;
    this.etAdditionalField = etAdditionalField;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etOrderNumber = etOrderNumber;
    this.etPhone = etPhone;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.glTop = glTop;
    this.groupAttachCheck = groupAttachCheck;
    this.groupFile = groupFile;
    this.groupOrderNumber = groupOrderNumber;
    this.groupOrderType = groupOrderType;
    this.ilAdditionalField = ilAdditionalField;
    this.ilEmail = ilEmail;
    this.ilName = ilName;
    this.ilOrderNumber = ilOrderNumber;
    this.ilPhoneNumber = ilPhoneNumber;
    this.ivAttach = ivAttach;
    this.ivDelete = ivDelete;
    this.rbInStore = rbInStore;
    this.rbOnline = rbOnline;
    this.rgOrderType = rgOrderType;
    this.tvAttachCheck = tvAttachCheck;
    this.tvCheck = tvCheck;
    this.tvFilename = tvFilename;
    this.tvOrderType = tvOrderType;
    this.tvTermsOfPublicOffer = tvTermsOfPublicOffer;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Requires a non-null parent because the two-argument inflate attaches the layout's views
   * directly under it. The parent itself is then bound, so getRoot returns the caller's view
   * group, and the form's views are searched for among its children.
   */
  public static RegistrationFormBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked up front. With a null parent the views would be inflated unattached, and the bind
    // call below would have no root to search.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.view_registration_form, parent);
    // Binds parent rather than the value inflate returns, since the form's views now live under
    // parent.
    return bind(parent);
  }

  /**
   * Returns a binding only when every required view is found under root. Any caller that wraps an
   * existing view tree must make sure that tree contains all of these IDs.
   */
  public static RegistrationFormBinding bind(View root) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched, so
    // the code after the block knows which view was missing. The success path returns from inside
    // the block and never reaches that code.
    missingId: {
      // The order of these lookups decides which view is reported when several are missing: only
      // the first one in the sequence is named. Example: if both etEmail and tvCheck are absent,
      // the message names etEmail.
      id = ViewIds.barrier;
      // findChildViewById is generic, and its result is cast to the declared local type. A view
      // that has this ID but a different class therefore fails with ClassCastException, not with
      // the missing-ID error.
      Barrier barrier = ViewBindings.findChildViewById(root, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.barrierFile;
      Barrier barrierFile = ViewBindings.findChildViewById(root, id);
      if (barrierFile == null) {
        break missingId;
      }

      id = ViewIds.btnAttachCheck;
      MaterialButton btnAttachCheck = ViewBindings.findChildViewById(root, id);
      if (btnAttachCheck == null) {
        break missingId;
      }

      id = ViewIds.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(root, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.etAdditionalField;
      TextInputEditText etAdditionalField = ViewBindings.findChildViewById(root, id);
      if (etAdditionalField == null) {
        break missingId;
      }

      id = ViewIds.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(root, id);
      if (etEmail == null) {
        break missingId;
      }

      id = ViewIds.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(root, id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.etOrderNumber;
      TextInputEditText etOrderNumber = ViewBindings.findChildViewById(root, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(root, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(root, id);
      if (glBottom == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(root, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(root, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.glTop;
      Guideline glTop = ViewBindings.findChildViewById(root, id);
      if (glTop == null) {
        break missingId;
      }

      id = ViewIds.groupAttachCheck;
      Group groupAttachCheck = ViewBindings.findChildViewById(root, id);
      if (groupAttachCheck == null) {
        break missingId;
      }

      id = ViewIds.groupFile;
      Group groupFile = ViewBindings.findChildViewById(root, id);
      if (groupFile == null) {
        break missingId;
      }

      id = ViewIds.groupOrderNumber;
      Group groupOrderNumber = ViewBindings.findChildViewById(root, id);
      if (groupOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.groupOrderType;
      Group groupOrderType = ViewBindings.findChildViewById(root, id);
      if (groupOrderType == null) {
        break missingId;
      }

      id = ViewIds.ilAdditionalField;
      TextInputLayout ilAdditionalField = ViewBindings.findChildViewById(root, id);
      if (ilAdditionalField == null) {
        break missingId;
      }

      id = ViewIds.ilEmail;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(root, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = ViewIds.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(root, id);
      if (ilName == null) {
        break missingId;
      }

      id = ViewIds.ilOrderNumber;
      TextInputLayout ilOrderNumber = ViewBindings.findChildViewById(root, id);
      if (ilOrderNumber == null) {
        break missingId;
      }

      id = ViewIds.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(root, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = ViewIds.ivAttach;
      AppCompatImageView ivAttach = ViewBindings.findChildViewById(root, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = ViewIds.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(root, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.rbInStore;
      AppCompatRadioButton rbInStore = ViewBindings.findChildViewById(root, id);
      if (rbInStore == null) {
        break missingId;
      }

      id = ViewIds.rbOnline;
      AppCompatRadioButton rbOnline = ViewBindings.findChildViewById(root, id);
      if (rbOnline == null) {
        break missingId;
      }

      // The radio group and its two buttons are separate lookups, so each one must carry its own
      // ID in the layout.
      id = ViewIds.rgOrderType;
      RadioGroup rgOrderType = ViewBindings.findChildViewById(root, id);
      if (rgOrderType == null) {
        break missingId;
      }

      id = ViewIds.tvAttachCheck;
      MaterialTextView tvAttachCheck = ViewBindings.findChildViewById(root, id);
      if (tvAttachCheck == null) {
        break missingId;
      }

      id = ViewIds.tvCheck;
      MaterialTextView tvCheck = ViewBindings.findChildViewById(root, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = ViewIds.tvFilename;
      MaterialTextView tvFilename = ViewBindings.findChildViewById(root, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = ViewIds.tvOrderType;
      MaterialTextView tvOrderType = ViewBindings.findChildViewById(root, id);
      if (tvOrderType == null) {
        break missingId;
      }

      // Last lookup. Any new view added to the layout and to the fields needs its own step here
      // and a matching constructor argument, in the same order as the parameters.
      id = ViewIds.tvTermsOfPublicOffer;
      MaterialTextView tvTermsOfPublicOffer = ViewBindings.findChildViewById(root, id);
      if (tvTermsOfPublicOffer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. root is passed through unchanged and becomes what
      // getRoot returns.
      return new RegistrationFormBinding(root, barrier, barrierFile, btnAttachCheck, btnSend,
          etAdditionalField, etEmail, etName, etOrderNumber, etPhone, glBottom, glEnd, glStart,
          glTop, groupAttachCheck, groupFile, groupOrderNumber, groupOrderType, ilAdditionalField,
          ilEmail, ilName, ilOrderNumber, ilPhoneNumber, ivAttach, ivDelete, rbInStore, rbOnline,
          rgOrderType, tvAttachCheck, tvCheck, tvFilename, tvOrderType, tvTermsOfPublicOffer);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // points at the view in the layout instead of at a raw number.
    String missingId = root.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, which keeps the guarantee that no instance
    // holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
