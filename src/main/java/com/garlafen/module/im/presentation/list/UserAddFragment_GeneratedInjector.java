/*
 * Declares one method through which an implementing component injects a UserAddFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface UserAddFragment_GeneratedInjector {
  void injectUserAddFragment(UserAddFragment userAddFragment);
}
