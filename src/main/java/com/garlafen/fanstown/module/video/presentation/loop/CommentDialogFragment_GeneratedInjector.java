/*
 * Declares the entry point a component uses to inject a CommentDialogFragment's fields.
 */
package com.garlafen.fanstown.module.video.presentation.loop;

public interface CommentDialogFragment_GeneratedInjector {
  void injectCommentDialogFragment(
      CommentDialogFragment commentDialogFragment);
}
