/*
 * Fills four fields of a VideoListFragment: a navigator, a works binder, a FeedItemBinder and an
 * event center. Each comes from its own Provider, which is called once per injectMembers run. The
 * FeedItemBinder is requested through channelItemBinderProvider and written into the
 * channelItemBinder field, so its name and type differ. Static setters do the plain field writes,
 * and callers can use them alone to place ready objects.
 */
package com.garlafen.module.home.main.presentation.feed.list;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.adapter.WorksItemBinder;
import com.garlafen.module.home.main.common.MainEventCenter;
import com.garlafen.module.home.main.presentation.feed.FeedItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<WorksItemBinder> worksItemBinderProvider;

  /**
   * Supplies FeedItemBinder; through FeedItemBinder_Factory it yields a new binder on each get()
   * unless the graph scopes it.
   */
  private final Provider<FeedItemBinder> channelItemBinderProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  /**
   * Stores the Providers in the order given; the same order is used when they are read during
   * injection.
   */
  public VideoListFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<FeedItemBinder> channelItemBinderProvider,
      Provider<MainEventCenter> mainEventCenterProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.worksItemBinderProvider = worksItemBinderProvider;
    this.channelItemBinderProvider = channelItemBinderProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<FeedItemBinder> channelItemBinderProvider,
      Provider<MainEventCenter> mainEventCenterProvider) {
    return new VideoListFragment_MembersInjector(mainNavigatorProvider, worksItemBinderProvider, channelItemBinderProvider, mainEventCenterProvider);
  }

  /**
   * Order: navigator, works binder, channel binder, event center. A Provider that fails stops the
   * sequence and leaves the fields after it unset.
   */
  @Override
  public void injectMembers(VideoListFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectWorksItemBinder(instance, worksItemBinderProvider.get());
    injectChannelItemBinder(instance, channelItemBinderProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
  }

  public static void injectMainNavigator(VideoListFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectWorksItemBinder(VideoListFragment instance,
      WorksItemBinder worksItemBinder) {
    instance.worksItemBinder = worksItemBinder;
  }

  /**
   * Assigns the binder without checks, so a null argument leaves channelItemBinder null.
   */
  public static void injectChannelItemBinder(VideoListFragment instance,
      FeedItemBinder channelItemBinder) {
    instance.channelItemBinder = channelItemBinder;
  }

  public static void injectMainEventCenter(VideoListFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }
}
