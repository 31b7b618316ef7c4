/*
 * Declares the entry point Hilt calls to inject fields into a CollectVideoListFragment.
 */
package com.garlafen.module.home.main.presentation.me.video;

public interface CollectVideoListFragment_GeneratedInjector {
  void injectCollectVideoListFragment(CollectVideoListFragment fragment);
}
