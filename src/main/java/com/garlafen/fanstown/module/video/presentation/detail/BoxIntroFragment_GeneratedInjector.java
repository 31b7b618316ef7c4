/*
 * Declares the single method that fills the injectable members of a BoxIntroFragment.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

public interface BoxIntroFragment_GeneratedInjector {
  void injectBoxIntroFragment(BoxIntroFragment boxIntroFragment);
}
