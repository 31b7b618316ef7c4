/*
 * Declares the single method that fills the injectable members of an AllFriendsFragment.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

public interface AllFriendsFragment_GeneratedInjector {
  void injectAllFriendsFragment(AllFriendsFragment allFriendsFragment);
}
