/*
 * Declares the one method that injects dependencies into a given BoxActivity.
 */
package com.garlafen.module.box;

public interface BoxActivity_GeneratedInjector {
  void injectBoxActivity(BoxActivity boxActivity);
}
