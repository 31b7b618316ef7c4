/*
 * Declares one method through which an implementing component injects a GroupCreateFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface GroupCreateFragment_GeneratedInjector {
  void injectGroupCreateFragment(GroupCreateFragment groupCreateFragment);
}
