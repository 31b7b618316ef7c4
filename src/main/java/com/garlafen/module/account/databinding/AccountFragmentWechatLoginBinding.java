/*
 * Holds direct references to the views of the account_fragment_wechat_login layout, the same way
 * as the signup holder. Here it binds a phone-number field, an image view and two LinearLayout
 * rows, and has no verification-code field. The inflate overloads build the tree and call bind.
 * bind checks thirteen ids in a fixed order and either returns a fully populated, unchangeable
 * holder or throws and names the first id it could not find.
 */
package com.garlafen.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelredex.common.ui.round.RoundConstraintLayout;
import com.pelredex.common.ui.round.RoundEditView;
import com.pelredex.common.ui.round.RoundTextView;
import com.garlafen.module.account.R;

public final class AccountFragmentWechatLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with clRootView, because bind casts the same root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final RoundConstraintLayout clPassword;

  /**
   * Taken from the root itself rather than looked up by id, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final RoundEditView etPhoneNum;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLoginStyle;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginTextBig;

  @NonNull
  public final AppCompatTextView tvSlogan;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AccountFragmentWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull RoundConstraintLayout clPassword,
      @NonNull ConstraintLayout clRootView, @NonNull AppCompatEditText etPassword,
      @NonNull RoundEditView etPhoneNum, @NonNull ImageView ivWxLogin, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llLoginStyle, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvGetCode, @NonNull RoundTextView tvLogin,
      @NonNull AppCompatTextView tvLoginTextBig, @NonNull AppCompatTextView tvSlogan,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.clPassword = clPassword;
    this.clRootView = clRootView;
    this.etPassword = etPassword;
    this.etPhoneNum = etPhoneNum;
    this.ivWxLogin = ivWxLogin;
    this.llAgree = llAgree;
    this.llLoginStyle = llLoginStyle;
    this.tvAgree = tvAgree;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginTextBig = tvLoginTextBig;
    this.tvSlogan = tvSlogan;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached and without parent layout params; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, while parent, when given,
    // still sets its layout params. Attaching happens explicitly below.
    View root = inflater.inflate(R.layout.account_fragment_wechat_login, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentWechatLoginBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the code after the block can report exactly which lookup
    // failed.
    int id;
    // A null result breaks out of this block past the return, straight to the exception.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.clPassword;
      RoundConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps the previous value. A root of any other type fails with
      // ClassCastException before the later checks run.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNum;
      RoundEditView etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.ivWxLogin;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.llLoginStyle;
      LinearLayout llLoginStyle = ViewBindings.findChildViewById(rootView, id);
      if (llLoginStyle == null) {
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

      // Runs only when all thirteen lookups have succeeded; the root is cast a second time for the
      // rootView field.
      return new AccountFragmentWechatLoginBinding((ConstraintLayout) rootView, cbAgree, clPassword,
          clRootView, etPassword, etPhoneNum, ivWxLogin, llAgree, llLoginStyle, tvAgree, tvGetCode,
          tvLogin, tvLoginTextBig, tvSlogan, vDivider);
    }
    // Converts the last id tried into its resource name for the message. With several views
    // absent, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
