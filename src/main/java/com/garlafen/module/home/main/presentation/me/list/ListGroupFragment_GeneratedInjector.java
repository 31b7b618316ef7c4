/*
 * Declares the one method a component calls to inject a ListGroupFragment.
 */
package com.garlafen.module.home.main.presentation.me.list;

public interface ListGroupFragment_GeneratedInjector {
  void injectListGroupFragment(ListGroupFragment fragment);
}
