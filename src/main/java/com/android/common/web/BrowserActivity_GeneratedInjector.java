/*
 * Declares one method that injects into a BrowserActivity instance.
 */
package com.android.common.web;

public interface BrowserActivity_GeneratedInjector {
  void injectBrowserActivity(BrowserActivity browserActivity);
}
