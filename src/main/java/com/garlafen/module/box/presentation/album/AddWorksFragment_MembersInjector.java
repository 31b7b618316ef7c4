/*
 * Fills two fields of an AddWorksFragment, its AlbumBinder and its SelectBoxWindow, from their
 * providers whenever injectMembers runs.
 */
package com.garlafen.module.box.presentation.album;

import com.garlafen.module.box.adapter.AlbumBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWorksFragment_MembersInjector implements MembersInjector<AddWorksFragment> {
  private final Provider<AlbumBinder> albumBinderProvider;

  private final Provider<SelectBoxWindow> boxWindowProvider;

  public AddWorksFragment_MembersInjector(Provider<AlbumBinder> albumBinderProvider,
      Provider<SelectBoxWindow> boxWindowProvider) {
    this.albumBinderProvider = albumBinderProvider;
    this.boxWindowProvider = boxWindowProvider;
  }

  public static MembersInjector<AddWorksFragment> create(Provider<AlbumBinder> albumBinderProvider,
      Provider<SelectBoxWindow> boxWindowProvider) {
    return new AddWorksFragment_MembersInjector(albumBinderProvider, boxWindowProvider);
  }

  @Override
  public void injectMembers(AddWorksFragment instance) {
    // Each provider is queried once per injected fragment; the fields are written in this order,
    // binder before window.
    injectAlbumBinder(instance, albumBinderProvider.get());
    injectBoxWindow(instance, boxWindowProvider.get());
  }

  /**
   * Writes the field directly, which needs albumBinder to stay accessible from this package.
   */
  public static void injectAlbumBinder(AddWorksFragment instance, AlbumBinder albumBinder) {
    instance.albumBinder = albumBinder;
  }

  public static void injectBoxWindow(AddWorksFragment instance, SelectBoxWindow boxWindow) {
    instance.boxWindow = boxWindow;
  }
}
