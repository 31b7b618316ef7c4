/*
 * Declares one method through which an implementing component injects a ReplyListFragment.
 */
package com.garlafen.module.im.presentation.list;

public interface ReplyListFragment_GeneratedInjector {
  void injectReplyListFragment(ReplyListFragment replyListFragment);
}
