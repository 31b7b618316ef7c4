/*
 * Declares the hook through which a component injects the fields of a SplashActivityFragment.
 */
package com.garlafen.module.home.main.presentation.activity;

public interface SplashActivityFragment_GeneratedInjector {
  void injectSplashActivityFragment(SplashActivityFragment splashActivityFragment);
}
