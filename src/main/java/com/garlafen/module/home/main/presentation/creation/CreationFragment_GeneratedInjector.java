/*
 * Declares the hook through which a component injects the fields of a CreationFragment.
 */
package com.garlafen.module.home.main.presentation.creation;

public interface CreationFragment_GeneratedInjector {
  void injectCreationFragment(CreationFragment creationFragment);
}
