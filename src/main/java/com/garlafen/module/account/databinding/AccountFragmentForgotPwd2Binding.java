/*
 * Binds the account_fragment_forgot_pwd_2 layout to typed public fields: the root
 * ConstraintLayout, clRootView, and nine children found by ID. inflate() inflates detached,
 * optionally attaches to a parent and then calls bind(). bind() resolves the children in a fixed
 * order and fails fast on the first missing ID with a NullPointerException that carries its
 * resource name, so a returned binding never holds a null looked-up field.
 */
package com.garlafen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredex.common.ui.round.RoundConstraintLayout;
import com.pelredex.common.ui.round.RoundTextView;
import com.garlafen.module.account.R;

public final class AccountFragmentForgotPwd2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundConstraintLayout clPassword1;

  public final RoundConstraintLayout clPassword2;

  /**
   * Holds the root itself, set by a cast in bind() rather than by an ID lookup.
   */
  public final ConstraintLayout clRootView;

  public final AppCompatEditText etPassword1;

  public final AppCompatEditText etPassword2;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivShowOrHidePwd1;

  public final AppCompatImageView ivShowOrHidePwd2;

  public final AppCompatTextView tvLoginTextBig;

  public final RoundTextView tvSubmit;

  /**
   * Parameter order is the field order. The two numbered pairs share types, so callers must not
   * swap 1 and 2.
   */
  private AccountFragmentForgotPwd2Binding(ConstraintLayout rootView,
      RoundConstraintLayout clPassword1, RoundConstraintLayout clPassword2,
      ConstraintLayout clRootView2, AppCompatEditText etPassword1,
      AppCompatEditText etPassword2, AppCompatImageView ivBack,
      AppCompatImageView ivShowOrHidePwd1, AppCompatImageView ivShowOrHidePwd2,
      AppCompatTextView tvLoginTextBig, RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.clPassword1 = clPassword1;
    this.clPassword2 = clPassword2;
    this.clRootView = clRootView2;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivBack = ivBack;
    this.ivShowOrHidePwd1 = ivShowOrHidePwd1;
    this.ivShowOrHidePwd2 = ivShowOrHidePwd2;
    this.tvLoginTextBig = tvLoginTextBig;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountFragmentForgotPwd2Binding inflate(LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static AccountFragmentForgotPwd2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does. A null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.account_fragment_forgot_pwd_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountFragmentForgotPwd2Binding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out with id naming it. The code after this block runs
    // only in that case.
    missingId: {
      id = R.id.clPassword1;
      RoundConstraintLayout clPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (clPassword1 == null) {
        break missingId;
      }

      id = R.id.clPassword2;
      RoundConstraintLayout clPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (clPassword2 == null) {
        break missingId;
      }

      // The cast comes only after clPassword1 and clPassword2 are found, so those missing IDs are
      // reported before a wrong root type would throw ClassCastException.
      ConstraintLayout clRootView2 = (ConstraintLayout) rootView;

      id = R.id.etPassword1;
      AppCompatEditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      AppCompatEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShowOrHidePwd1;
      AppCompatImageView ivShowOrHidePwd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOrHidePwd1 == null) {
        break missingId;
      }

      id = R.id.ivShowOrHidePwd2;
      AppCompatImageView ivShowOrHidePwd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOrHidePwd2 == null) {
        break missingId;
      }

      id = R.id.tvLoginTextBig;
      AppCompatTextView tvLoginTextBig = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTextBig == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      RoundTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView appears twice: once as the binding root and once as clRootView.
      return new AccountFragmentForgotPwd2Binding((ConstraintLayout) rootView, clPassword1,
          clPassword2, clRootView2, etPassword1, etPassword2, ivBack, ivShowOrHidePwd1,
          ivShowOrHidePwd2, tvLoginTextBig, tvSubmit);
    }
    // Example: with clPassword1, clPassword2 and etPassword1 present but etPassword2 absent, id is
    // R.id.etPassword2. The message then ends with that resource's name, and ivBack onward is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
