/*
 * Declares one method through which an implementing component injects a SubConversationsFragment.
 */
package com.garlafen.module.im.presentation.home;

public interface SubConversationsFragment_GeneratedInjector {
  void injectSubConversationsFragment(SubConversationsFragment subConversationsFragment);
}
