/*
 * Holds direct references to the views of the account_fragment_signup layout, so a fragment can
 * reach each one without its own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind finds each required child by id in a fixed order and
 * builds the holder only when every lookup succeeds; otherwise it throws and names the first id it
 * could not find. All fields are final and set once, so a built instance never changes which views
 * it points to.
 */
package com.garlafen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredex.common.ui.round.RoundConstraintLayout;
import com.pelredex.common.ui.round.RoundEditView;
import com.pelredex.common.ui.round.RoundLinearLayout;
import com.pelredex.common.ui.round.RoundTextView;
import com.garlafen.module.account.R;

public final class AccountFragmentSignupBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the same view for clRootView, so the
   * two fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final RoundConstraintLayout clPassword;

  /**
   * Not found by id: bind reuses the root view itself here, so this is always the same instance as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final RoundLinearLayout clVerificationCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final RoundEditView etUserAccount;

  @NonNull
  public final AppCompatEditText etVerificationCode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShowOrHidePwd;

  @NonNull
  public final ConstraintLayout llAgree;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvLoginTextBig;

  @NonNull
  public final RoundTextView tvRegister;

  @NonNull
  public final AppCompatTextView tvSlogan;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private AccountFragmentSignupBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull View centerDivider, @NonNull RoundConstraintLayout clPassword,
      @NonNull ConstraintLayout clRootView, @NonNull RoundLinearLayout clVerificationCode,
      @NonNull AppCompatEditText etPassword, @NonNull RoundEditView etUserAccount,
      @NonNull AppCompatEditText etVerificationCode, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShowOrHidePwd, @NonNull ConstraintLayout llAgree,
      @NonNull AppCompatTextView tvAgree, @NonNull AppCompatTextView tvGetCode,
      @NonNull AppCompatTextView tvLoginTextBig, @NonNull RoundTextView tvRegister,
      @NonNull AppCompatTextView tvSlogan, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.centerDivider = centerDivider;
    this.clPassword = clPassword;
    this.clRootView = clRootView;
    this.clVerificationCode = clVerificationCode;
    this.etPassword = etPassword;
    this.etUserAccount = etUserAccount;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.ivShowOrHidePwd = ivShowOrHidePwd;
    this.llAgree = llAgree;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
    this.tvLoginTextBig = tvLoginTextBig;
    this.tvRegister = tvRegister;
    this.tvSlogan = tvSlogan;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the tree gets no layout params from a container, and
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for it. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.account_fragment_signup, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentSignupBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after the labelled block exits early it still
    // holds the id that failed.
    int id;
    // Any null lookup breaks out of this block and skips the return, so control falls through to
    // the throw below.
    missingId: {
      id = R.id.cbAgree;
      // Lookups run in the order below, and the first failure ends the search. For example, if
      // both tvAgree and tvSlogan are absent, only tvAgree is reported, because it is checked
      // first.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.clPassword;
      RoundConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated here. A root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.clVerificationCode;
      RoundLinearLayout clVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerificationCode == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserAccount;
      RoundEditView etUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (etUserAccount == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      AppCompatEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShowOrHidePwd;
      AppCompatImageView ivShowOrHidePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOrHidePwd == null) {
        break missingId;
      }

      id = R.id.llAgree;
      ConstraintLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      AppCompatTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLoginTextBig;
      AppCompatTextView tvLoginTextBig = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTextBig == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      RoundTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      AppCompatTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen child lookups return non-null views, which meets the
      // non-null contract of every field.
      return new AccountFragmentSignupBinding((ConstraintLayout) rootView, cbAgree, centerDivider,
          clPassword, clRootView, clVerificationCode, etPassword, etUserAccount, etVerificationCode,
          ivBack, ivShowOrHidePwd, llAgree, tvAgree, tvGetCode, tvLoginTextBig, tvRegister, tvSlogan,
          vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view readably instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
