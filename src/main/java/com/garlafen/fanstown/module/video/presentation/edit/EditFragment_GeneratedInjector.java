/*
 * Declares the one method that fills in an EditFragment's dependencies.
 */
package com.garlafen.fanstown.module.video.presentation.edit;

public interface EditFragment_GeneratedInjector {
  void injectEditFragment(EditFragment editFragment);
}
