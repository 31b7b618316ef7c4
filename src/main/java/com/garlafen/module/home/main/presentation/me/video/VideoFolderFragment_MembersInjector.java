/*
 * Fills the three injectable fields of a VideoFolderFragment: its create-folder popup, its
 * MainNavigator and its FolderItemBinder. The providers are kept from construction. injectMembers
 * pulls one value from each provider and passes it to the matching static setter, which assigns
 * the fragment's field directly.
 */
package com.garlafen.module.home.main.presentation.me.video;

import com.app.base.window.CreateFolderPopup;
import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFolderFragment_MembersInjector implements MembersInjector<VideoFolderFragment> {
  private final Provider<CreateFolderPopup> createPopupProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<FolderItemBinder> folderItemBinderProvider;

  public VideoFolderFragment_MembersInjector(Provider<CreateFolderPopup> createPopupProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<FolderItemBinder> folderItemBinderProvider) {
    this.createPopupProvider = createPopupProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.folderItemBinderProvider = folderItemBinderProvider;
  }

  public static MembersInjector<VideoFolderFragment> create(
      Provider<CreateFolderPopup> createPopupProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<FolderItemBinder> folderItemBinderProvider) {
    return new VideoFolderFragment_MembersInjector(createPopupProvider, mainNavigatorProvider, folderItemBinderProvider);
  }

  /**
   * Asks each provider once per call, popup first, then navigator, then binder. A provider that
   * throws stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(VideoFolderFragment instance) {
    injectCreatePopup(instance, createPopupProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectFolderItemBinder(instance, folderItemBinderProvider.get());
  }

  /**
   * Writes only the createPopup field, so it can be used on its own to swap that one dependency.
   */
  public static void injectCreatePopup(VideoFolderFragment instance,
      CreateFolderPopup createPopup) {
    instance.createPopup = createPopup;
  }

  public static void injectMainNavigator(VideoFolderFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectFolderItemBinder(VideoFolderFragment instance,
      FolderItemBinder folderItemBinder) {
    instance.folderItemBinder = folderItemBinder;
  }
}
