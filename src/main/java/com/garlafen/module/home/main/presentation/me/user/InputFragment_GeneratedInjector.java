/*
 * Declares one method that takes an InputFragment to have its fields injected.
 */
package com.garlafen.module.home.main.presentation.me.user;

public interface InputFragment_GeneratedInjector {
  void injectInputFragment(InputFragment inputFragment);
}
