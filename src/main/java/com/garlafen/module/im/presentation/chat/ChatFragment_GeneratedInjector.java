/*
 * Declares one method, injectChatFragment, for injecting dependencies into a given ChatFragment.
 */
package com.garlafen.module.im.presentation.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
