/*
 * Declares the one method that fills in a StaticIntroFragment's dependencies.
 */
package com.garlafen.fanstown.module.video.presentation.detail;

public interface StaticIntroFragment_GeneratedInjector {
  void injectStaticIntroFragment(StaticIntroFragment staticIntroFragment);
}
