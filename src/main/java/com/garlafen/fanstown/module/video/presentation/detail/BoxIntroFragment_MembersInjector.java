/*
 * Fills the nine injectable fields of a BoxIntroFragment. One Provider is held per field, and
 * injectMembers pulls a value from each and assigns it through a matching static method. Each
 * static method can also be called alone to set one field. Two separate VideoNavigator providers
 * feed two different fields, navigator and videoNavigator. Whether those fields get one object or
 * two depends on how VideoNavigator is bound. Every provider's get runs again on each
 * injectMembers call.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

import com.app.base.window.InputWindow;
import com.garlafen.fanstown.module.video.VideoNavigator;
import com.garlafen.fanstown.module.video.adapter.LabelItemBinder;
import com.garlafen.fanstown.module.video.common.VideoEventCenter;
import com.garlafen.fanstown.module.video.widgets.window.CollectAddedWindow;
import com.garlafen.fanstown.module.video.widgets.window.SelectFolderWindow;
import com.garlafen.fanstown.module.video.widgets.window.SelectPublicAlbumWindow;
import com.garlafen.fanstown.module.video.widgets.window.ShareContentDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoxIntroFragment_MembersInjector implements MembersInjector<BoxIntroFragment> {
  /**
   * Feeds the navigator field; it is kept apart from videoNavigatorProvider even though both yield
   * VideoNavigator.
   */
  private final Provider<VideoNavigator> navigatorProvider;

  private final Provider<VideoEventCenter> videoEventCenterProvider;

  private final Provider<LabelItemBinder> labelItemBinderProvider;

  /**
   * Feeds the field named folderDialog, whose type is SelectFolderWindow.
   */
  private final Provider<SelectFolderWindow> folderDialogProvider;

  /**
   * Feeds the createWindow field, typed as the shared InputWindow rather than a video-module
   * window.
   */
  private final Provider<InputWindow> createWindowProvider;

  private final Provider<SelectPublicAlbumWindow> selectBoxAlbumWindowProvider;

  private final Provider<ShareContentDialog> shareDialogProvider;

  private final Provider<CollectAddedWindow> collectAddedWindowProvider;

  /**
   * The second VideoNavigator source, used only for the videoNavigator field.
   */
  private final Provider<VideoNavigator> videoNavigatorProvider;

  /**
   * Only stores the providers. Nothing is fetched until injectMembers runs, so the bindings are
   * looked up at each injection.
   */
  public BoxIntroFragment_MembersInjector(Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<LabelItemBinder> labelItemBinderProvider,
      Provider<SelectFolderWindow> folderDialogProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<SelectPublicAlbumWindow> selectBoxAlbumWindowProvider,
      Provider<ShareContentDialog> shareDialogProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider,
      Provider<VideoNavigator> videoNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.videoEventCenterProvider = videoEventCenterProvider;
    this.labelItemBinderProvider = labelItemBinderProvider;
    this.folderDialogProvider = folderDialogProvider;
    this.createWindowProvider = createWindowProvider;
    this.selectBoxAlbumWindowProvider = selectBoxAlbumWindowProvider;
    this.shareDialogProvider = shareDialogProvider;
    this.collectAddedWindowProvider = collectAddedWindowProvider;
    this.videoNavigatorProvider = videoNavigatorProvider;
  }

  /**
   * Keep the argument order the same as the constructor's. The two Provider<VideoNavigator>
   * parameters share a type, so swapping them would still compile and would fill the wrong fields.
   */
  public static MembersInjector<BoxIntroFragment> create(Provider<VideoNavigator> navigatorProvider,
      Provider<VideoEventCenter> videoEventCenterProvider,
      Provider<LabelItemBinder> labelItemBinderProvider,
      Provider<SelectFolderWindow> folderDialogProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<SelectPublicAlbumWindow> selectBoxAlbumWindowProvider,
      Provider<ShareContentDialog> shareDialogProvider,
      Provider<CollectAddedWindow> collectAddedWindowProvider,
      Provider<VideoNavigator> videoNavigatorProvider) {
    return new BoxIntroFragment_MembersInjector(navigatorProvider, videoEventCenterProvider, labelItemBinderProvider, folderDialogProvider, createWindowProvider, selectBoxAlbumWindowProvider, shareDialogProvider, collectAddedWindowProvider, videoNavigatorProvider);
  }

  /**
   * Assigns the fields in the order they are declared. Each get may build a new object, so a
   * second call replaces every field with new values unless the binding is scoped.
   */
  @Override
  public void injectMembers(BoxIntroFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectVideoEventCenter(instance, videoEventCenterProvider.get());
    injectLabelItemBinder(instance, labelItemBinderProvider.get());
    injectFolderDialog(instance, folderDialogProvider.get());
    injectCreateWindow(instance, createWindowProvider.get());
    // The field named selectBoxAlbumWindow receives a SelectPublicAlbumWindow.
    injectSelectBoxAlbumWindow(instance, selectBoxAlbumWindowProvider.get());
    injectShareDialog(instance, shareDialogProvider.get());
    injectCollectAddedWindow(instance, collectAddedWindowProvider.get());
    injectVideoNavigator(instance, videoNavigatorProvider.get());
  }

  /**
   * A plain field write; the fragment's field must stay visible to this package or this line will
   * not compile.
   */
  public static void injectNavigator(BoxIntroFragment instance, VideoNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectVideoEventCenter(BoxIntroFragment instance,
      VideoEventCenter videoEventCenter) {
    instance.videoEventCenter = videoEventCenter;
  }

  public static void injectLabelItemBinder(BoxIntroFragment instance,
      LabelItemBinder labelItemBinder) {
    instance.labelItemBinder = labelItemBinder;
  }

  public static void injectFolderDialog(BoxIntroFragment instance,
      SelectFolderWindow folderDialog) {
    instance.folderDialog = folderDialog;
  }

  public static void injectCreateWindow(BoxIntroFragment instance, InputWindow createWindow) {
    instance.createWindow = createWindow;
  }

  public static void injectSelectBoxAlbumWindow(BoxIntroFragment instance,
      SelectPublicAlbumWindow selectBoxAlbumWindow) {
    instance.selectBoxAlbumWindow = selectBoxAlbumWindow;
  }

  public static void injectShareDialog(BoxIntroFragment instance, ShareContentDialog shareDialog) {
    instance.shareDialog = shareDialog;
  }

  public static void injectCollectAddedWindow(BoxIntroFragment instance,
      CollectAddedWindow collectAddedWindow) {
    instance.collectAddedWindow = collectAddedWindow;
  }

  /**
   * Writes the second VideoNavigator field, independently of injectNavigator.
   */
  public static void injectVideoNavigator(BoxIntroFragment instance, VideoNavigator videoNavigator) {
    instance.videoNavigator = videoNavigator;
  }
}
