/*
 * Binds the account_fragment_account_login layout, exposing its root plus thirteen children found
 * by ID and clRootView as public final fields. inflate() creates the tree detached, optionally
 * attaches it to a parent, and always ends in bind(). bind() looks up the children one by one in a
 * fixed order and stops at the first one that is missing, so a returned binding has every
 * looked-up field non-null.
 */
package com.garlafen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredex.common.ui.round.RoundConstraintLayout;
import com.pelredex.common.ui.round.RoundEditView;
import com.pelredex.common.ui.round.RoundTextView;
import com.garlafen.module.account.R;

public final class AccountFragmentAccountLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox cbAgree;

  public final View centerDivider;

  public final RoundConstraintLayout clPassword;

  /**
   * Same object as rootView. bind() fills it by casting the root rather than looking up an ID, so
   * it never triggers the missing-view error.
   */
  public final ConstraintLayout clRootView;

  public final AppCompatEditText etPassword;

  public final RoundEditView etUserAccount;

  public final AppCompatImageView ivShowOrHidePwd;

  public final ConstraintLayout llAgree;

  public final AppCompatTextView tvAgree;

  public final AppCompatTextView tvForgotPwd;

  public final RoundTextView tvLogin;

  public final AppCompatTextView tvLoginTextBig;

  public final AppCompatTextView tvRegister;

  public final AppCompatTextView tvSlogan;

  /**
   * Parameters follow the field order. clRootView2 is whatever bind() passes, which is the root
   * itself.
   */
  private AccountFragmentAccountLoginBinding(ConstraintLayout rootView,
      CheckBox cbAgree, View centerDivider,
      RoundConstraintLayout clPassword, ConstraintLayout clRootView2,
      AppCompatEditText etPassword, RoundEditView etUserAccount,
      AppCompatImageView ivShowOrHidePwd, ConstraintLayout llAgree,
      AppCompatTextView tvAgree, AppCompatTextView tvForgotPwd,
      RoundTextView tvLogin, AppCompatTextView tvLoginTextBig,
      AppCompatTextView tvRegister, AppCompatTextView tvSlogan) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.centerDivider = centerDivider;
    this.clPassword = clPassword;
    this.clRootView = clRootView2;
    this.etPassword = etPassword;
    this.etUserAccount = etUserAccount;
    this.ivShowOrHidePwd = ivShowOrHidePwd;
    this.llAgree = llAgree;
    this.tvAgree = tvAgree;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLogin = tvLogin;
    this.tvLoginTextBig = tvLoginTextBig;
    this.tvRegister = tvRegister;
    this.tvSlogan = tvSlogan;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountFragmentAccountLoginBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static AccountFragmentAccountLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching is done by addView below so the
    // same root can then be bound. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.account_fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountFragmentAccountLoginBinding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // Falling through to the return is the only success path.
    missingId: {
      id = R.id.cbAgree;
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

      // The root doubles as clRootView. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups have passed.
      ConstraintLayout clRootView2 = (ConstraintLayout) rootView;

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

      id = R.id.tvForgotPwd;
      AppCompatTextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      RoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTextBig;
      AppCompatTextView tvLoginTextBig = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTextBig == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      AppCompatTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // Arguments must match the constructor order exactly. Several of them share a type, so a
      // swap would compile but bind the wrong views.
      return new AccountFragmentAccountLoginBinding((ConstraintLayout) rootView, cbAgree,
          centerDivider, clPassword, clRootView2, etPassword, etUserAccount, ivShowOrHidePwd,
          llAgree, tvAgree, tvForgotPwd, tvLogin, tvLoginTextBig, tvRegister, tvSlogan);
    }
    // Reached only through a break. For example, if cbAgree, centerDivider and clPassword exist
    // but etPassword is absent, id holds R.id.etPassword, the message names that resource, and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
