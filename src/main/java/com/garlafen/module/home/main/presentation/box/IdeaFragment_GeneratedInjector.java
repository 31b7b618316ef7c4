/*
 * Declares the hook through which a component injects the fields of an IdeaFragment.
 */
package com.garlafen.module.home.main.presentation.box;

public interface IdeaFragment_GeneratedInjector {
  void injectIdeaFragment(IdeaFragment ideaFragment);
}
