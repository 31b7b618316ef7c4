/*
 * Sets the four dependencies a SearchResultListFragment needs: the main navigator, a works item
 * binder, a label item binder and the main event center. Each comes from its own provider, stored
 * by the constructor in the order create receives them. injectMembers then fetches one value per
 * provider and hands it to a static setter that assigns the fragment's field directly. Because the
 * setters write fields rather than call methods, those fields must be visible within this package,
 * and the public setters let a caller replace any one field without touching the others.
 */
package com.garlafen.module.home.main.presentation.feed.search;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.adapter.WorksItemBinder;
import com.garlafen.module.home.main.common.MainEventCenter;
import com.garlafen.module.home.main.presentation.feed.list.LabelItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultListFragment_MembersInjector implements MembersInjector<SearchResultListFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<WorksItemBinder> worksItemBinderProvider;

  private final Provider<LabelItemBinder> labelItemBinderProvider;

  private final Provider<MainEventCenter> eventCenterProvider;

  public SearchResultListFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<LabelItemBinder> labelItemBinderProvider,
      Provider<MainEventCenter> eventCenterProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.worksItemBinderProvider = worksItemBinderProvider;
    this.labelItemBinderProvider = labelItemBinderProvider;
    this.eventCenterProvider = eventCenterProvider;
  }

  public static MembersInjector<SearchResultListFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<LabelItemBinder> labelItemBinderProvider,
      Provider<MainEventCenter> eventCenterProvider) {
    // create passes its arguments through unchanged, in the same order the constructor takes them.
    return new SearchResultListFragment_MembersInjector(mainNavigatorProvider, worksItemBinderProvider, labelItemBinderProvider, eventCenterProvider);
  }

  @Override
  public void injectMembers(SearchResultListFragment instance) {
    // Fields are filled in this order, each from a new provider call; if one provider throws, the
    // fields after it stay unset.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectWorksItemBinder(instance, worksItemBinderProvider.get());
    injectLabelItemBinder(instance, labelItemBinderProvider.get());
    injectEventCenter(instance, eventCenterProvider.get());
  }

  public static void injectMainNavigator(SearchResultListFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectWorksItemBinder(SearchResultListFragment instance,
      WorksItemBinder worksItemBinder) {
    instance.worksItemBinder = worksItemBinder;
  }

  public static void injectLabelItemBinder(SearchResultListFragment instance,
      LabelItemBinder labelItemBinder) {
    instance.labelItemBinder = labelItemBinder;
  }

  public static void injectEventCenter(SearchResultListFragment instance,
      MainEventCenter eventCenter) {
    instance.eventCenter = eventCenter;
  }
}
