/*
 * Declares the single method that fills the injectable members of a CommentFragment.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

public interface CommentFragment_GeneratedInjector {
  void injectCommentFragment(CommentFragment commentFragment);
}
