/*
 * Declares the one method that injects dependencies into a ManageListFragment.
 */
package com.garlafen.module.box.presentation.album;

public interface ManageListFragment_GeneratedInjector {
  void injectManageListFragment(ManageListFragment manageListFragment);
}
