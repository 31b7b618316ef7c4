/*
 * Declares the hook through which a component injects the fields of a CameraFragment.
 */
package com.garlafen.module.home.main.presentation.creation;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
