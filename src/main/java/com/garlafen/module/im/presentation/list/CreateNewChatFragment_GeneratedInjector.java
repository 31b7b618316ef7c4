/*
 * Declares one method through which an implementing component injects a CreateNewChatFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface CreateNewChatFragment_GeneratedInjector {
  void injectCreateNewChatFragment(CreateNewChatFragment createNewChatFragment);
}
