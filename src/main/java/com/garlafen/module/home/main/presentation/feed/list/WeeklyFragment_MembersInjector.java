/*
 * Fills four fields of a WeeklyFragment: a navigator, a works binder, an event center and a
 * WeeklyExpandWindow. Each comes from its own Provider, which is called once per injectMembers run
 * and in a fixed order. The static setters assign the fields directly, and callers can use them
 * alone with objects they already hold. This class caches nothing, so each injection receives
 * whatever instance its Provider returns at that moment.
 */
package com.garlafen.module.home.main.presentation.feed.list;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.adapter.WorksItemBinder;
import com.garlafen.module.home.main.common.MainEventCenter;
import com.garlafen.module.home.main.widget.WeeklyExpandWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyFragment_MembersInjector implements MembersInjector<WeeklyFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<WorksItemBinder> worksItemBinderProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  private final Provider<WeeklyExpandWindow> weeklyWindowProvider;

  /**
   * Only keeps the four Providers; none is called until a fragment is injected.
   */
  public WeeklyFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<WeeklyExpandWindow> weeklyWindowProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.worksItemBinderProvider = worksItemBinderProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.weeklyWindowProvider = weeklyWindowProvider;
  }

  public static MembersInjector<WeeklyFragment> create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<WeeklyExpandWindow> weeklyWindowProvider) {
    return new WeeklyFragment_MembersInjector(mainNavigatorProvider, worksItemBinderProvider, mainEventCenterProvider, weeklyWindowProvider);
  }

  /**
   * Order: navigator, works binder, event center, window. If a Provider throws, the fields after
   * it remain unset.
   */
  @Override
  public void injectMembers(WeeklyFragment instance) {
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectWorksItemBinder(instance, worksItemBinderProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectWeeklyWindow(instance, weeklyWindowProvider.get());
  }

  public static void injectMainNavigator(WeeklyFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectWorksItemBinder(WeeklyFragment instance,
      WorksItemBinder worksItemBinder) {
    instance.worksItemBinder = worksItemBinder;
  }

  public static void injectMainEventCenter(WeeklyFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  /**
   * The WeeklyExpandWindow is written into the field named weeklyWindow; a null argument is stored
   * as it is.
   */
  public static void injectWeeklyWindow(WeeklyFragment instance, WeeklyExpandWindow weeklyWindow) {
    instance.weeklyWindow = weeklyWindow;
  }
}
