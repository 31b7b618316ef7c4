/*
 * Declares the entry point Hilt calls to inject fields into a VideoFolderFragment.
 */
package com.garlafen.module.home.main.presentation.me.video;

public interface VideoFolderFragment_GeneratedInjector {
  void injectVideoFolderFragment(VideoFolderFragment fragment);
}
