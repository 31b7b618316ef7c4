/*
 * Declares the hook through which a component injects the fields of a VideoPreviewFragment.
 */
package com.garlafen.module.home.main.presentation.creation;

public interface VideoPreviewFragment_GeneratedInjector {
  void injectVideoPreviewFragment(VideoPreviewFragment videoPreviewFragment);
}
