/*
 * Declares one method through which an implementing component injects a SharedFragment.
 */
package com.garlafen.module.im.presentation.home;

public interface SharedFragment_GeneratedInjector {
  void injectSharedFragment(SharedFragment sharedFragment);
}
