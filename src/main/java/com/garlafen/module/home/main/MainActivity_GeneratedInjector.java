/*
 * Declares one method that takes a MainActivity whose fields are to be filled.
 */
package com.garlafen.module.home.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
