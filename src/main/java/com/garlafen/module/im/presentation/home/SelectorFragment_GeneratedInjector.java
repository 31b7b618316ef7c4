/*
 * Declares one method through which an implementing component injects a SelectorFragment.
 */
package com.garlafen.module.im.presentation.home;

public interface SelectorFragment_GeneratedInjector {
  void injectSelectorFragment(SelectorFragment selectorFragment);
}
