/*
 * Declares the one method that injects dependencies into an AddWorksFragment.
 */
package com.garlafen.module.box.presentation.album;

public interface AddWorksFragment_GeneratedInjector {
  void injectAddWorksFragment(AddWorksFragment addWorksFragment);
}
