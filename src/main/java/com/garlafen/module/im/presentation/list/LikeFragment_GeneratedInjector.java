/*
 * Declares one method through which an implementing component injects a LikeFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface LikeFragment_GeneratedInjector {
  void injectLikeFragment(LikeFragment likeFragment);
}
