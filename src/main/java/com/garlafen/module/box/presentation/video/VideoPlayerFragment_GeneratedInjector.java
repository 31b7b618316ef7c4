/*
 * Declares the single call through which a VideoPlayerFragment instance has its injected fields
 * filled in.
 */
package com.garlafen.module.box.presentation.video;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
