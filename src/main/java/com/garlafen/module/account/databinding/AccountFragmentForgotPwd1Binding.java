/*
 * Binds the account_fragment_forgot_pwd_1 layout, holding the root ConstraintLayout and nine child
 * references as public final fields. inflate() creates the tree detached, optionally adds it to a
 * parent, and passes it to bind(). bind() casts the root, then looks up eight children by ID in
 * declaration order. The first absent child ends the search and raises a NullPointerException that
 * names its resource.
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

import com.pelredex.common.ui.round.RoundEditView;
import com.pelredex.common.ui.round.RoundLinearLayout;
import com.pelredex.common.ui.round.RoundTextView;
import com.garlafen.module.account.R;

public final class AccountFragmentForgotPwd1Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  public final ConstraintLayout clRootView;

  public final RoundLinearLayout clVerificationCode;

  public final RoundEditView etUserAccount;

  public final AppCompatEditText etVerificationCode;

  public final AppCompatImageView ivBack;

  public final AppCompatTextView tvGetCode;

  public final AppCompatTextView tvLoginTextBig;

  public final RoundTextView tvNext;

  public final View vDivider;

  /**
   * clRootView2 and rootView receive the same object when this is called from bind().
   */
  private AccountFragmentForgotPwd1Binding(ConstraintLayout rootView,
      ConstraintLayout clRootView2, RoundLinearLayout clVerificationCode,
      RoundEditView etUserAccount, AppCompatEditText etVerificationCode,
      AppCompatImageView ivBack, AppCompatTextView tvGetCode,
      AppCompatTextView tvLoginTextBig, RoundTextView tvNext,
      View vDivider) {
    this.rootView = rootView;
    this.clRootView = clRootView2;
    this.clVerificationCode = clVerificationCode;
    this.etUserAccount = etUserAccount;
    this.etVerificationCode = etVerificationCode;
    this.ivBack = ivBack;
    this.tvGetCode = tvGetCode;
    this.tvLoginTextBig = tvLoginTextBig;
    this.tvNext = tvNext;
    this.vDivider = vDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AccountFragmentForgotPwd1Binding inflate(LayoutInflater inflater) {
    // Convenience overload that uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static AccountFragmentForgotPwd1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The optional addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.account_fragment_forgot_pwd_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountFragmentForgotPwd1Binding bind(View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id holding the failed lookup. Only the return inside the
    // block avoids the exception.
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even if every child is present.
      ConstraintLayout clRootView2 = (ConstraintLayout) rootView;

      id = R.id.clVerificationCode;
      RoundLinearLayout clVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerificationCode == null) {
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

      id = R.id.tvNext;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as clRootView.
      return new AccountFragmentForgotPwd1Binding((ConstraintLayout) rootView, clRootView2,
          clVerificationCode, etUserAccount, etVerificationCode, ivBack, tvGetCode, tvLoginTextBig,
          tvNext, vDivider);
    }
    // Example: if clVerificationCode and etUserAccount are found but etVerificationCode is not, id
    // equals R.id.etVerificationCode and its resource name is put in the message. ivBack and the
    // later views are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
