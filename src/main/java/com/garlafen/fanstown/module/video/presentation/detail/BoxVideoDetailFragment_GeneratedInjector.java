/*
 * Declares the single method that fills the injectable members of a BoxVideoDetailFragment.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

public interface BoxVideoDetailFragment_GeneratedInjector {
  void injectBoxVideoDetailFragment(BoxVideoDetailFragment boxVideoDetailFragment);
}
