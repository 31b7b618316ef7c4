package com.android.base.app.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.base.R;
import com.android.base.app.fragment.app.AppFragment;

import java.util.Locale;

/**
 * The activity base: onCreate runs initialize, sets the layout from provideLayout (a FrameLayout
 * common_container_id by default) and then runs setUpLayout. Back presses go to the fragment on
 * top first.
 */
public class BaseActivity extends AppCompatActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (hasRouterParams()) {
      ARouter.getInstance().inject(this);
    }
    initialize(savedInstanceState);
    if (tintStatusBar()) {
      TypedValue color = new TypedValue();
      if (getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, color, true)) {
        getWindow().setStatusBarColor(color.data);
      }
    }
    Object layout = provideLayout();
    if (layout instanceof View) {
      setContentView((View) layout);
    } else {
      setContentView(layout instanceof Integer ? (Integer) layout : R.layout.app_base_activity);
    }
    setUpLayout(savedInstanceState);
  }

  /**
   * Runs before the content view is set.
   */
  protected void initialize(@Nullable Bundle savedInstanceState) {
  }

  /**
   * A layout id or a View; null gives app_base_activity.
   */
  @Nullable
  protected Object provideLayout() {
    return null;
  }

  /**
   * Runs after the content view is set.
   */
  protected void setUpLayout(@Nullable Bundle savedInstanceState) {
  }

  /**
   * Whether the status bar takes the theme's colorPrimaryDark.
   */
  protected boolean tintStatusBar() {
    return true;
  }

  public boolean needRegisterPushReceiver() {
    return true;
  }

  /**
   * Whether the intent extras are injected into the fields ARouter's Autowired syringe fills.
   */
  protected boolean hasRouterParams() {
    return false;
  }

  public Locale getCurrLocale() {
    return ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);
  }

  @Override
  public void onBackPressed() {
    if (!AppFragment.dispatchBackPress(getSupportFragmentManager())) {
      superOnBackPressed();
    }
  }

  /**
   * The default Back behaviour: pops the fragment back stack or finishes.
   */
  protected void superOnBackPressed() {
    super.onBackPressed();
  }
}
