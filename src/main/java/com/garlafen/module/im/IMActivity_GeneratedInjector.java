/*
 * Contract a component implements to inject the fields of an existing IMActivity.
 */
package com.garlafen.module.im;

public interface IMActivity_GeneratedInjector {
  void injectIMActivity(IMActivity imActivity);
}
