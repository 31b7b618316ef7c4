/*
 * Declares the one method a component uses to fill a FeedFragment's fields.
 */
package com.garlafen.module.home.main.presentation.feed;

public interface FeedFragment_GeneratedInjector {
  void injectFeedFragment(FeedFragment feedFragment);
}
