/*
 * Fills the five injectable fields of a CommentFragment: the navigator, the event center, two
 * comment binders and the comment input popup. injectMembers pulls one value from each provider
 * and writes it through a matching static method. Each static method can also set its field on its
 * own.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import com.app.base.window.CommentInputPopup;
import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.adapter.ChildCommentBinder;
import com.garlafen.fanstown.module.video.adapter.CommentItemBinder;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<VideoEventCenter> videoEventCenterProvider;

  /**
   * Feeds the field named parentItemBinder, whose type is CommentItemBinder.
   */
  private final Provider<CommentItemBinder> parentItemBinderProvider;

  /**
   * Feeds the field named childItemBinder, whose type is ChildCommentBinder.
   */
  private final Provider<ChildCommentBinder> childItemBinderProvider;

  private final Provider<CommentInputPopup> commentInputPopupProvider;

  /**
   * Only stores the providers; the bindings are looked up later, in injectMembers.
   */
  public CommentFragment_MembersInjector(Provider<VideoNavigator> navigatorProvider,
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
   * Mirrors the constructor's argument order. All five parameter types differ, so a mix-up fails
   * to compile.
   */
  public static MembersInjector<CommentFragment> create(
      Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<CommentItemBinder> parentItemBinderProvider,
      Provider<ChildCommentBinder> childItemBinderProvider,
      Provider<CommentInputPopup> commentInputPopupProvider) {
    return new CommentFragment_MembersInjector(navigatorProvider, videoEventCenterProvider, parentItemBinderProvider, childItemBinderProvider, commentInputPopupProvider);
  }

  /**
   * Each get runs on every call, so injecting the same fragment again gives it new instances
   * wherever the bindings are unscoped.
   */
  @Override
  public void injectMembers(CommentFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectParentItemBinder(instance, parentItemBinderProvider.get());
    injectChildItemBinder(instance, childItemBinderProvider.get());
    injectCommentInputPopup(instance, commentInputPopupProvider.get());
  }

  public static void injectNavigator(CommentFragment instance, VideoNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectVideoEventCenter(CommentFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectParentItemBinder(CommentFragment instance,
      CommentItemBinder parentItemBinder) {
    instance.parentItemBinder = parentItemBinder;
  }

  public static void injectChildItemBinder(CommentFragment instance,
      ChildCommentBinder childItemBinder) {
    instance.childItemBinder = childItemBinder;
  }

  /**
   * Writes the popup field, which must be accessible from this package.
   */
  public static void injectCommentInputPopup(CommentFragment instance,
      CommentInputPopup commentInputPopup) {
    instance.commentInputPopup = commentInputPopup;
  }
}
