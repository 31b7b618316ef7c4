/*
 * Declares one method through which an implementing component injects a MessageHomeFragment.
 */
package com.garlafen.module.im.presentation.home;

public interface MessageHomeFragment_GeneratedInjector {
  void injectMessageHomeFragment(MessageHomeFragment messageHomeFragment);
}
