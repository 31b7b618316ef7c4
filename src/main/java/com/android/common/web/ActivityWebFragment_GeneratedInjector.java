/*
 * Declares one method that injects into an ActivityWebFragment instance.
 */
package com.android.common.web;

public interface ActivityWebFragment_GeneratedInjector {
  void injectActivityWebFragment(ActivityWebFragment activityWebFragment);
}
