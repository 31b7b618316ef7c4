/*
 * Declares the one method that injects dependencies into an AddCollectionFragment.
 */
package com.garlafen.module.box.presentation.album;

public interface AddCollectionFragment_GeneratedInjector {
  void injectAddCollectionFragment(AddCollectionFragment addCollectionFragment);
}
