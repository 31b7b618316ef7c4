/*
 * Fills five dependency fields of a CommentDialogFragment from Dagger providers. The constructor
 * or create() stores one Provider per field. injectMembers then calls each provider's get() and
 * passes the result to a matching static setter, which writes straight into the fragment's field.
 * Because these setters assign the fields from another class, those fields on the fragment cannot
 * be private. The static setters also work on their own, setting one field from an object the
 * caller supplies.
 */
package com.garlafen.fanstown.module.video.presentation.loop;

import com.app.base.window.CommentInputPopup;
import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.adapter.ChildCommentBinder;
import com.garlafen.fanstown.module.video.adapter.CommentItemBinder;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDialogFragment_MembersInjector implements MembersInjector<CommentDialogFragment> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call asks the provider
   * again.
   */
  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<VideoEventCenter> videoEventCenterProvider;

  private final Provider<CommentItemBinder> parentItemBinderProvider;

  private final Provider<ChildCommentBinder> childItemBinderProvider;

  private final Provider<CommentInputPopup> commentInputPopupProvider;

  public CommentDialogFragment_MembersInjector(Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<CommentItemBinder> parentItemBinderProvider,
      Provider<ChildCommentBinder> childItemBinderProvider,
      Provider<CommentInputPopup> commentInputPopupProvider) {
    this.navigatorProvider = navigatorProvider;
    this.videoEventCenterProvider = videoEventCenterProvider;
    this.parentItemBinderProvider = parentItemBinderProvider;
    this.childItemBinderProvider = childItemBinderProvider;
    this.commentInputPopupProvider = commentInputPopupProvider;
  }

  /**
   * Static route to the constructor, taking the same five providers in the same order.
   */
  public static MembersInjector<CommentDialogFragment> create(
      Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<CommentItemBinder> parentItemBinderProvider,
      Provider<ChildCommentBinder> childItemBinderProvider,
      Provider<CommentInputPopup> commentInputPopupProvider) {
    return new CommentDialogFragment_MembersInjector(navigatorProvider, videoEventCenterProvider, parentItemBinderProvider, childItemBinderProvider, commentInputPopupProvider);
  }

  @Override
  public void injectMembers(CommentDialogFragment instance) {
    // Fields are set in this fixed order. If a provider's get() throws, the fields after it keep
    // whatever they held before.
    injectNavigator(instance, navigatorProvider.get());
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectParentItemBinder(instance, parentItemBinderProvider.get());
    injectChildItemBinder(instance, childItemBinderProvider.get());
    injectCommentInputPopup(instance, commentInputPopupProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectNavigator(CommentDialogFragment instance, VideoNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectVideoEventCenter(CommentDialogFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectParentItemBinder(CommentDialogFragment instance,
      CommentItemBinder parentItemBinder) {
    instance.parentItemBinder = parentItemBinder;
  }

  public static void injectChildItemBinder(CommentDialogFragment instance,
      ChildCommentBinder childItemBinder) {
    instance.childItemBinder = childItemBinder;
  }

  public static void injectCommentInputPopup(CommentDialogFragment instance,
      CommentInputPopup commentInputPopup) {
    instance.commentInputPopup = commentInputPopup;
  }
}
