/*
 * Fills four fields of a ResultUserFragment after it has been constructed: a fans item binder
 * typed to SearchUser, a filter item binder, the main event center and the main navigator. The
 * injector holds one provider per field. injectMembers pulls a value from each provider and hands
 * it to the matching static setter, which writes straight to the fragment's field, so those fields
 * must be visible within this package. The public static setters can also be called alone to set a
 * single field.
 */
package com.garlafen.module.home.main.presentation.feed.search;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.common.MainEventCenter;
import com.garlafen.module.home.main.data.fans.SearchUser;
import com.garlafen.module.home.main.presentation.multiplex.FansItemBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultUserFragment_MembersInjector implements MembersInjector<ResultUserFragment> {
  /**
   * The SearchUser type argument keeps this binder tied to search-user rows rather than other fan
   * list items.
   */
  private final Provider<FansItemBinder<SearchUser>> fansItemBinderProvider;

  private final Provider<FilterItemBinder> filterItemProvider;

  private final Provider<MainEventCenter> eventCenterProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  public ResultUserFragment_MembersInjector(
      Provider<FansItemBinder<SearchUser>> fansItemBinderProvider,
      Provider<FilterItemBinder> filterItemProvider,
      Provider<MainEventCenter> eventCenterProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    this.fansItemBinderProvider = fansItemBinderProvider;
    this.filterItemProvider = filterItemProvider;
    this.eventCenterProvider = eventCenterProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
  }

  public static MembersInjector<ResultUserFragment> create(
      Provider<FansItemBinder<SearchUser>> fansItemBinderProvider,
      Provider<FilterItemBinder> filterItemProvider, Provider<MainEventCenter> eventCenterProvider,
      Provider<MainNavigator> mainNavigatorProvider) {
    return new ResultUserFragment_MembersInjector(fansItemBinderProvider, filterItemProvider, eventCenterProvider, mainNavigatorProvider);
  }

  @Override
  public void injectMembers(ResultUserFragment instance) {
    // Fields are set in this fixed order, one provider call each; if a provider throws, the fields
    // after it stay unset.
    injectFansItemBinder(instance, fansItemBinderProvider.get());
    injectFilterItem(instance, filterItemProvider.get());
    injectEventCenter(instance, eventCenterProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
  }

  public static void injectFansItemBinder(ResultUserFragment instance,
      FansItemBinder<SearchUser> fansItemBinder) {
    instance.fansItemBinder = fansItemBinder;
  }

  public static void injectFilterItem(ResultUserFragment instance, FilterItemBinder filterItem) {
    instance.filterItem = filterItem;
  }

  public static void injectEventCenter(ResultUserFragment instance, MainEventCenter eventCenter) {
    instance.eventCenter = eventCenter;
  }

  public static void injectMainNavigator(ResultUserFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }
}
