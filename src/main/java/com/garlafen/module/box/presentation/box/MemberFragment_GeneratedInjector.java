/*
 * Declares the single method a component implements to inject a MemberFragment.
 */
package com.garlafen.module.box.presentation.box;

public interface MemberFragment_GeneratedInjector {
  void injectMemberFragment(MemberFragment memberFragment);
}
