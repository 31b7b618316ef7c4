/*
 * Declares the entry point a component uses to inject a LoopVideoFragment's fields.
 */
package com.garlafen.fanstown.module.video.presentation.loop;

public interface LoopVideoFragment_GeneratedInjector {
  void injectLoopVideoFragment(LoopVideoFragment loopVideoFragment);
}
