/*
 * Fills an ImageModelFragment's seven dependency fields from providers. The constructor or
 * create() stores one Provider per field. injectMembers() then asks each provider once for a value
 * and hands it to the matching static inject method, which writes the field directly. The fields
 * are assigned in a fixed order, from the event center first to the collect-added window last.
 * Every get() happens inside that one call, so the fragment holds all seven values as soon as it
 * returns. The static inject methods can also be called on their own to set a single field.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import com.app.base.data.app.AppDataSource;
import com.app.base.window.InputWindow;
import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;
import com.garlafen.fanstown.module.video.widgets.OperateWindow;
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow;
import com.garlafen.fanstown.module.video.widgets.window.SelectFolderWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one instance can inject any number of fragments, and
 * each injection asks the providers again.
 */
public final class ImageModelFragment_MembersInjector implements MembersInjector<ImageModelFragment> {
  private final Provider<VideoEventCenter> videoEventCenterProvider;

  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<OperateWindow> mOperateWindowProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<SelectFolderWindow> selectFolderProvider;

  private final Provider<InputWindow> createWindowProvider;

  private final Provider<CollectAddedWindow> collectAddedWindowProvider;

  /**
   * Each provider has a distinct type, so passing them in the wrong order fails to compile rather
   * than crossing two fields.
   */
  public ImageModelFragment_MembersInjector(Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<VideoNavigator> navigatorProvider,
      Provider<OperateWindow> mOperateWindowProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<SelectFolderWindow> selectFolderProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider) {
    this.videoEventCenterProvider = videoEventCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.mOperateWindowProvider = mOperateWindowProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.selectFolderProvider = selectFolderProvider;
    this.createWindowProvider = createWindowProvider;
    this.collectAddedWindowProvider = collectAddedWindowProvider;
  }

  public static MembersInjector<ImageModelFragment> create(
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<VideoNavigator> navigatorProvider,
      Provider<OperateWindow> mOperateWindowProvider,
      Provider<AppDataSource> appDataSourceProvider,
      Provider<SelectFolderWindow> selectFolderProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider) {
    return new ImageModelFragment_MembersInjector(videoEventCenterProvider, navigatorProvider, mOperateWindowProvider, appDataSourceProvider, selectFolderProvider, createWindowProvider, collectAddedWindowProvider);
  }

  /**
   * Nothing is checked for null here; whatever a provider returns, null included, is stored in the
   * field as is.
   */
  @Override
  public void injectMembers(ImageModelFragment instance) {
    // Providers are read one after another, so if a get() throws, the fields before it are already
    // set and the ones after it stay unset.
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectMOperateWindow(instance, mOperateWindowProvider.get());
    injectAppDataSource(instance, appDataSourceProvider.get());
    injectSelectFolder(instance, selectFolderProvider.get());
    injectCreateWindow(instance, createWindowProvider.get());
    injectCollectAddedWindow(instance, collectAddedWindowProvider.get());
  }

  /**
   * Writes the field directly. This works only because ImageModelFragment sits in this same
   * package and the field is not private; making the field private would break this class.
   */
  public static void injectVideoEventCenter(ImageModelFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectNavigator(ImageModelFragment instance, VideoNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMOperateWindow(ImageModelFragment instance,
      OperateWindow mOperateWindow) {
    instance.mOperateWindow = mOperateWindow;
  }

  public static void injectAppDataSource(ImageModelFragment instance, AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectSelectFolder(ImageModelFragment instance,
      SelectFolderWindow selectFolder) {
    instance.selectFolder = selectFolder;
  }

  public static void injectCreateWindow(ImageModelFragment instance, InputWindow createWindow) {
    instance.createWindow = createWindow;
  }

  public static void injectCollectAddedWindow(ImageModelFragment instance,
      CollectAddedWindow collectAddedWindow) {
    instance.collectAddedWindow = collectAddedWindow;
  }
}
