/*
 * Reports a page start after resume and a page end before pause, named by the class's simple name
 * unless getPageName is overridden, and only while needStatistic returns true.
 */
package com.android.base.app.fragment;

import androidx.annotation.LayoutRes;

import com.android.base.app.fragment.app.AppFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * An AppFragment whose time on screen is counted as a page in the app statistics.
 */
public class BaseFragment extends AppFragment {

  public BaseFragment() {
  }

  public BaseFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  public boolean needStatistic() {
    return true;
  }

  public String getPageName() {
    return getClass().getSimpleName();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (needStatistic()) {
      MobclickAgent.onPageStart(getPageName());
    }
  }

  @Override
  public void onPause() {
    // The end is reported before the pause goes on, the reverse of onResume's order.
    if (needStatistic()) {
      MobclickAgent.onPageEnd(getPageName());
    }
    super.onPause();
  }
}
