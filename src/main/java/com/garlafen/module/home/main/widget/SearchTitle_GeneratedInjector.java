/*
 * Contract a component implements to inject the fields of an existing SearchTitle.
 */
package com.garlafen.module.home.main.widget;

public interface SearchTitle_GeneratedInjector {
  void injectSearchTitle(SearchTitle searchTitle);
}
