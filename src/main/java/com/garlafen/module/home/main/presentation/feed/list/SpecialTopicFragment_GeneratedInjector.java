/*
 * Declares the one method a component uses to fill a SpecialTopicFragment's fields.
 */
package com.garlafen.module.home.main.presentation.feed.list;

public interface SpecialTopicFragment_GeneratedInjector {
  void injectSpecialTopicFragment(SpecialTopicFragment specialTopicFragment);
}
