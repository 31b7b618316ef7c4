/*
 * Fills a StaticIntroFragment's five dependency fields. The constructor or create() keeps one
 * Provider per field, and injectMembers() pulls a value from each in turn and passes it to the
 * matching static inject method, which assigns the field. The fields navigator and videoNavigator
 * are both VideoNavigator. Each is fed by its own provider with its own get() call, so they refer
 * to one object only when those providers yield the same instance.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.adapter.LabelItemBinder;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticIntroFragment_MembersInjector implements MembersInjector<StaticIntroFragment> {
  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<VideoEventCenter> videoEventCenterProvider;

  private final Provider<LabelItemBinder> labelItemBinderProvider;

  private final Provider<CollectAddedWindow> collectAddedWindowProvider;

  private final Provider<VideoNavigator> videoNavigatorProvider;

  /**
   * The first and last parameters share the type Provider<VideoNavigator>. Swapping them still
   * compiles and silently crosses the two fields, so callers must keep this order.
   */
  public StaticIntroFragment_MembersInjector(Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<LabelItemBinder> labelItemBinderProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider,
      Provider<VideoNavigator> videoNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.videoEventCenterProvider = videoEventCenterProvider;
    this.labelItemBinderProvider = labelItemBinderProvider;
    this.collectAddedWindowProvider = collectAddedWindowProvider;
    this.videoNavigatorProvider = videoNavigatorProvider;
  }

  public static MembersInjector<StaticIntroFragment> create(
      Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<LabelItemBinder> labelItemBinderProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider,
      Provider<VideoNavigator> videoNavigatorProvider) {
    return new StaticIntroFragment_MembersInjector(navigatorProvider, videoEventCenterProvider, labelItemBinderProvider, collectAddedWindowProvider, videoNavigatorProvider);
  }

  @Override
  public void injectMembers(StaticIntroFragment instance) {
    // Each line calls get() once per injection, so a provider that creates objects on demand gives
    // every fragment its own instance.
    injectNavigator(instance, navigatorProvider.get());
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectLabelItemBinder(instance, labelItemBinderProvider.get());
    injectCollectAddedWindow(instance, collectAddedWindowProvider.get());
    injectVideoNavigator(instance, videoNavigatorProvider.get());
  }

  public static void injectNavigator(StaticIntroFragment instance, VideoNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectVideoEventCenter(StaticIntroFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectLabelItemBinder(StaticIntroFragment instance,
      LabelItemBinder labelItemBinder) {
    instance.labelItemBinder = labelItemBinder;
  }

  public static void injectCollectAddedWindow(StaticIntroFragment instance,
      CollectAddedWindow collectAddedWindow) {
    instance.collectAddedWindow = collectAddedWindow;
  }

  /**
   * Like the other inject methods, this assigns the field directly, so the field must stay
   * non-private and reachable from this package.
   */
  public static void injectVideoNavigator(StaticIntroFragment instance,
      VideoNavigator videoNavigator) {
    instance.videoNavigator = videoNavigator;
  }
}
