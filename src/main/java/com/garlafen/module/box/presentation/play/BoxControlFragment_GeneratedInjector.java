/*
 * Declares the method a component implements to inject BoxControlFragment;
 * Hilt_BoxControlFragment.inject casts its component to this type.
 */
package com.garlafen.module.box.presentation.play;

public interface BoxControlFragment_GeneratedInjector {
  void injectBoxControlFragment(BoxControlFragment boxControlFragment);
}
