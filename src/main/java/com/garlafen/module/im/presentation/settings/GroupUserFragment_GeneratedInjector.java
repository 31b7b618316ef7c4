/*
 * Declares the single method that injects dependencies into a GroupUserFragment.
 */
package com.garlafen.module.im.presentation.settings;

public interface GroupUserFragment_GeneratedInjector {
  void injectGroupUserFragment(GroupUserFragment groupUserFragment);
}
