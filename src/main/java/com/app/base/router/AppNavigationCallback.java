package com.app.base.router;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * Hears where a navigation went: found, lost (no such route), arrived or interrupted.
 */
public interface AppNavigationCallback extends NavigationCallback {
}
