package com.android.base.app.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.base.R;

import java.util.List;

/**
 * A fragment whose view comes from {@link #provideLayout()} (or the layout given to the
 * constructor) and is set up in {@link #onViewPrepared}. It takes Back presses before the
 * activity does and shows a loading dialog on request.
 */
public class AppFragment extends Fragment {

  private Dialog mLoadingDialog;

  public AppFragment() {
  }

  public AppFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * A layout id or a View; null uses the layout given to the constructor.
   */
  @Nullable
  protected Object provideLayout() {
    return null;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Object layout = provideLayout();
    if (layout instanceof Integer) {
      return inflater.inflate((Integer) layout, container, false);
    }
    if (layout instanceof View) {
      return (View) layout;
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewPrepared(view, savedInstanceState);
  }

  /**
   * Runs each time the view is created.
   */
  protected void onViewPrepared(@NonNull View view, @Nullable Bundle savedInstanceState) {
  }

  /**
   * Returns true when the Back press is handled here; by default the child fragment on top
   * decides.
   */
  public boolean handleBackPress() {
    return dispatchBackPress(getChildFragmentManager());
  }

  /**
   * Asks the visible fragment on top of fragmentManager to handle a Back press.
   */
  public static boolean dispatchBackPress(FragmentManager fragmentManager) {
    List<Fragment> fragments = fragmentManager.getFragments();
    for (int i = fragments.size() - 1; i >= 0; i--) {
      Fragment fragment = fragments.get(i);
      if (fragment.isVisible()) {
        return fragment instanceof AppFragment && ((AppFragment) fragment).handleBackPress();
      }
    }
    return false;
  }

  public void showLoadingDialog() {
    showLoadingDialog(true);
  }

  public void showLoadingDialog(boolean cancelable) {
    if (mLoadingDialog == null) {
      mLoadingDialog = new Dialog(requireContext());
      mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      mLoadingDialog.setContentView(R.layout.dialog_loading);
      mLoadingDialog.setCanceledOnTouchOutside(false);
    }
    mLoadingDialog.setCancelable(cancelable);
    mLoadingDialog.show();
  }

  public void dismissLoadingDialog() {
    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
    }
  }

  @Override
  public void onDestroyView() {
    dismissLoadingDialog();
    mLoadingDialog = null;
    super.onDestroyView();
  }

  public <T extends View> T findViewById(@IdRes int id) {
    return requireView().findViewById(id);
  }

  public <T extends View> T viewById(@IdRes int id) {
    return findViewById(id);
  }
}
