/*
 * Declares one method through which an implementing component injects a NewFollowerFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface NewFollowerFragment_GeneratedInjector {
  void injectNewFollowerFragment(NewFollowerFragment newFollowerFragment);
}
