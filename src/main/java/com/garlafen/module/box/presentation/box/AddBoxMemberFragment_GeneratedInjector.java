/*
 * Declares the single method a component implements to inject an AddBoxMemberFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface AddBoxMemberFragment_GeneratedInjector {
  void injectAddBoxMemberFragment(AddBoxMemberFragment addBoxMemberFragment);
}
