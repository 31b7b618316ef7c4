/*
 * Declares the one method that injects dependencies into an AlbumContentFragment.
 */
package com.garlafen.module.box.presentation.album;

public interface AlbumContentFragment_GeneratedInjector {
  void injectAlbumContentFragment(AlbumContentFragment albumContentFragment);
}
