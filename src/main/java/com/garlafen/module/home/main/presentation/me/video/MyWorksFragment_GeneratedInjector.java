/*
 * Declares the entry point Hilt calls to inject fields into a MyWorksFragment.
 */
package com.garlafen.module.home.main.presentation.me.video;

public interface MyWorksFragment_GeneratedInjector {
  void injectMyWorksFragment(MyWorksFragment fragment);
}
