/*
 * Fills ten dependency fields of a LoopVideoFragment: a data source, two navigators, an event
 * center, an item adapter and several windows. Each field has its own Provider, stored by the
 * constructor or create(). injectMembers calls every provider's get() once and passes each value
 * to a static setter that assigns the fragment's field directly, so those fields cannot be private
 * there. The navigator and videoNavigator fields each take a VideoNavigator from a separate
 * provider. Whether they end up holding one object depends on how VideoNavigator is bound.
 */
package com.garlafen.fanstown.module.video.presentation.loop;

import com.app.base.data.app.AppDataSource;
import com.app.base.window.ConfirmWindow;
import com.app.base.window.InputWindow;
import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.adapter.LoopVideoItemAdapter;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow;
import com.garlafen.fanstown.module.video.widgets.window.DownloadWindow;
import com.garlafen.fanstown.module.video.widgets.window.SelectFolderWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoopVideoFragment_MembersInjector implements MembersInjector<LoopVideoFragment> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<CollectAddedWindow> collectAddedWindowProvider;

  /**
   * Same type as videoNavigatorProvider below. The two are told apart only by their position in
   * the constructor and create().
   */
  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<VideoEventCenter> videoEventCenterProvider;

  private final Provider<LoopVideoItemAdapter> adapterProvider;

  /**
   * Feeds the videoNavigator field, which is separate from navigator even though both hold a
   * VideoNavigator.
   */
  private final Provider<VideoNavigator> videoNavigatorProvider;

  private final Provider<SelectFolderWindow> folderDialogProvider;

  private final Provider<InputWindow> createWindowProvider;

  private final Provider<ConfirmWindow> mConfirmWindowProvider;

  private final Provider<DownloadWindow> downloadWindowProvider;

  /**
   * Parameters are assigned by position. Because navigatorProvider and videoNavigatorProvider
   * share a type, swapping them would still compile but would send each provider's value to the
   * other field.
   */
  public LoopVideoFragment_MembersInjector(Provider<AppDataSource> appDataSourceProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider,
      Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<LoopVideoItemAdapter> adapterProvider,
      Provider<VideoNavigator> videoNavigatorProvider,
      Provider<SelectFolderWindow> folderDialogProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<DownloadWindow> downloadWindowProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.collectAddedWindowProvider = collectAddedWindowProvider;
    this.navigatorProvider = navigatorProvider;
    this.videoEventCenterProvider = videoEventCenterProvider;
    this.adapterProvider = adapterProvider;
    this.videoNavigatorProvider = videoNavigatorProvider;
    this.folderDialogProvider = folderDialogProvider;
    this.createWindowProvider = createWindowProvider;
    this.mConfirmWindowProvider = mConfirmWindowProvider;
    this.downloadWindowProvider = downloadWindowProvider;
  }

  /**
   * Takes the same ten providers in the constructor's order and forwards them unchanged.
   */
  public static MembersInjector<LoopVideoFragment> create(
      Provider<AppDataSource> appDataSourceProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider,
      Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<LoopVideoItemAdapter> adapterProvider,
      Provider<VideoNavigator> videoNavigatorProvider,
      Provider<SelectFolderWindow> folderDialogProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<ConfirmWindow> mConfirmWindowProvider,
      Provider<DownloadWindow> downloadWindowProvider) {
    return new LoopVideoFragment_MembersInjector(appDataSourceProvider, collectAddedWindowProvider, navigatorProvider, videoEventCenterProvider, adapterProvider, videoNavigatorProvider, folderDialogProvider, createWindowProvider, mConfirmWindowProvider, downloadWindowProvider);
  }

  @Override
  public void injectMembers(LoopVideoFragment instance) {
    // Setters run in field declaration order, with one provider call each. A provider that throws
    // stops the sequence, leaving the later fields unset.
    injectAppDataSource(instance, appDataSourceProvider.get());
    injectCollectAddedWindow(instance, collectAddedWindowProvider.get());
    // navigator and videoNavigator each call their own provider, so each gets whatever that
    // provider returns on this call.
    injectNavigator(instance, navigatorProvider.get());
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectVideoNavigator(instance, videoNavigatorProvider.get());
    injectFolderDialog(instance, folderDialogProvider.get());
    injectCreateWindow(instance, createWindowProvider.get());
    injectMConfirmWindow(instance, mConfirmWindowProvider.get());
    injectDownloadWindow(instance, downloadWindowProvider.get());
  }

  /**
   * Each static setter is a bare assignment with no null check. It can be called on its own to set
   * one field without going through the providers.
   */
  public static void injectAppDataSource(LoopVideoFragment instance, AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectCollectAddedWindow(LoopVideoFragment instance,
      CollectAddedWindow collectAddedWindow) {
    instance.collectAddedWindow = collectAddedWindow;
  }

  public static void injectNavigator(LoopVideoFragment instance, VideoNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectVideoEventCenter(LoopVideoFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectAdapter(LoopVideoFragment instance, LoopVideoItemAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectVideoNavigator(LoopVideoFragment instance,
      VideoNavigator videoNavigator) {
    instance.videoNavigator = videoNavigator;
  }

  public static void injectFolderDialog(LoopVideoFragment instance,
      SelectFolderWindow folderDialog) {
    instance.folderDialog = folderDialog;
  }

  /**
   * The field names differ from their types here: createWindow takes an InputWindow and
   * folderDialog a SelectFolderWindow. Match fields by type when editing.
   */
  public static void injectCreateWindow(LoopVideoFragment instance, InputWindow createWindow) {
    instance.createWindow = createWindow;
  }

  public static void injectMConfirmWindow(LoopVideoFragment instance, ConfirmWindow mConfirmWindow) {
    instance.mConfirmWindow = mConfirmWindow;
  }

  public static void injectDownloadWindow(LoopVideoFragment instance,
      DownloadWindow downloadWindow) {
    instance.downloadWindow = downloadWindow;
  }
}
