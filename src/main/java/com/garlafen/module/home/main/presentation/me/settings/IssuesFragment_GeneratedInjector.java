/*
 * Declares the one method a component calls to inject an IssuesFragment.
 */
package com.garlafen.module.home.main.presentation.me.settings;

public interface IssuesFragment_GeneratedInjector {
  void injectIssuesFragment(IssuesFragment issuesFragment);
}
