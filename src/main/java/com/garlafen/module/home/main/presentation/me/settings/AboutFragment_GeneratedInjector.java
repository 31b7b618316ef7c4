/*
 * Declares the one method a component calls to inject an AboutFragment.
 */
package com.garlafen.module.home.main.presentation.me.settings;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
