/*
 * Fills the three injectable fields of a BoxVideoDetailFragment: the event center, the navigator
 * and the app data source. injectMembers pulls one value from each held provider and writes it
 * through a static method for that field.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import com.app.base.data.app.AppDataSource;
import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxVideoDetailFragment_MembersInjector implements MembersInjector<BoxVideoDetailFragment> {
  private final Provider<VideoEventCenter> videoEventCenterProvider;

  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  /**
   * Keeps the providers without calling them, so the objects are obtained only when a fragment is
   * injected.
   */
  public BoxVideoDetailFragment_MembersInjector(
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<VideoNavigator> navigatorProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.videoEventCenterProvider = videoEventCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  public static MembersInjector<BoxVideoDetailFragment> create(
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<VideoNavigator> navigatorProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new BoxVideoDetailFragment_MembersInjector(videoEventCenterProvider, navigatorProvider, appDataSourceProvider);
  }

  /**
   * Calls each provider once per injection. A later call overwrites the fields with whatever the
   * providers return then.
   */
  @Override
  public void injectMembers(BoxVideoDetailFragment instance) {
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAppDataSource(instance, appDataSourceProvider.get());
  }

  public static void injectVideoEventCenter(BoxVideoDetailFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectNavigator(BoxVideoDetailFragment instance, VideoNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * A direct field assignment. Because it is static, one field can be set without going through
   * the providers.
   */
  public static void injectAppDataSource(BoxVideoDetailFragment instance,
      AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }
}
