/*
 * Declares the single method that fills the injectable members of an ImageModelFragment.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

public interface ImageModelFragment_GeneratedInjector {
  void injectImageModelFragment(ImageModelFragment imageModelFragment);
}
