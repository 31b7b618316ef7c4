/*
 * Fills the AlbumBinder and BoxNavigator fields of a ManageListFragment from their providers
 * whenever injectMembers runs.
 */
package com.garlafen.module.box.presentation.album;

import com.garlafen.module.box.BoxNavigator;
import com.garlafen.module.box.adapter.AlbumBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageListFragment_MembersInjector implements MembersInjector<ManageListFragment> {
  private final Provider<AlbumBinder> albumBinderProvider;

  private final Provider<BoxNavigator> mNavigatorProvider;

  public ManageListFragment_MembersInjector(Provider<AlbumBinder> albumBinderProvider,
      Provider<BoxNavigator> mNavigatorProvider) {
    this.albumBinderProvider = albumBinderProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<ManageListFragment> create(
      Provider<AlbumBinder> albumBinderProvider, Provider<BoxNavigator> mNavigatorProvider) {
    return new ManageListFragment_MembersInjector(albumBinderProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(ManageListFragment instance) {
    // Each provider is asked once per fragment, binder first and navigator second, so each
    // injected fragment receives the instances handed out at that moment.
    injectAlbumBinder(instance, albumBinderProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, which needs albumBinder to stay visible to this package.
   */
  public static void injectAlbumBinder(ManageListFragment instance, AlbumBinder albumBinder) {
    instance.albumBinder = albumBinder;
  }

  /**
   * The method name mirrors the field mNavigator; the field must stay non-private so this class
   * can assign it.
   */
  public static void injectMNavigator(ManageListFragment instance, BoxNavigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
