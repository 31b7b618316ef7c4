/*
 * Declares the one method a component uses to fill a VideoListFragment's fields.
 */
package com.garlafen.module.home.main.presentation.feed.list;

public interface VideoListFragment_GeneratedInjector {
  void injectVideoListFragment(VideoListFragment videoListFragment);
}
