/*
 * Declares the one method a component uses to fill a WeeklyFragment's fields.
 */
package com.garlafen.module.home.main.presentation.feed.list;

public interface WeeklyFragment_GeneratedInjector {
  void injectWeeklyFragment(WeeklyFragment weeklyFragment);
}
