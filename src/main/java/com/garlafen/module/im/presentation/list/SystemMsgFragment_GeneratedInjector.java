/*
 * Declares one method through which an implementing component injects a SystemMsgFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface SystemMsgFragment_GeneratedInjector {
  void injectSystemMsgFragment(SystemMsgFragment systemMsgFragment);
}
