/*
 * Declares one method through which an implementing component injects a UserRemoveFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface UserRemoveFragment_GeneratedInjector {
  void injectUserRemoveFragment(UserRemoveFragment userRemoveFragment);
}
