/*
 * Declares one method through which an implementing component injects an AtMeFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface AtMeFragment_GeneratedInjector {
  void injectAtMeFragment(AtMeFragment atMeFragment);
}
