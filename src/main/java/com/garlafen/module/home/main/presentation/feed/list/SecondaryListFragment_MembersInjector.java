/*
 * Fills four fields of a SecondaryListFragment: an event center, a navigator and two list item
 * binders, one for works and one for labels. Each value comes from its own Provider, which is
 * called once per injectMembers run and in a fixed order. The static setters write the fields
 * directly, and callers can use them alone to place ready objects. No object is kept between runs,
 * so sharing across fragments depends on each Provider's scope.
 */
package com.garlafen.module.home.main.presentation.feed.list;

import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.adapter.WorksItemBinder;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryListFragment_MembersInjector implements MembersInjector<SecondaryListFragment> {
  private final Provider<MainEventCenter> mainEventCenterProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<WorksItemBinder> worksItemBinderProvider;

  private final Provider<LabelItemBinder> labelItemBinderProvider;

  /**
   * Only stores the four Providers; nothing is requested from them until injection.
   */
  public SecondaryListFragment_MembersInjector(
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<LabelItemBinder> labelItemBinderProvider) {
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.worksItemBinderProvider = worksItemBinderProvider;
    this.labelItemBinderProvider = labelItemBinderProvider;
  }

  public static MembersInjector<SecondaryListFragment> create(
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<WorksItemBinder> worksItemBinderProvider,
      Provider<LabelItemBinder> labelItemBinderProvider) {
    return new SecondaryListFragment_MembersInjector(mainEventCenterProvider, mainNavigatorProvider, worksItemBinderProvider, labelItemBinderProvider);
  }

  /**
   * The order is event center, navigator, works binder, label binder. A Provider that throws
   * leaves every later field unset, so the fragment must not be used after a failed injection.
   */
  @Override
  public void injectMembers(SecondaryListFragment instance) {
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectWorksItemBinder(instance, worksItemBinderProvider.get());
    injectLabelItemBinder(instance, labelItemBinderProvider.get());
  }

  /**
   * Each setter is a plain field write with no checks, so a null argument leaves a null field in
   * the fragment.
   */
  public static void injectMainEventCenter(SecondaryListFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  public static void injectMainNavigator(SecondaryListFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  /**
   * The works binder comes from another package; only its Provider ties it to this fragment.
   */
  public static void injectWorksItemBinder(SecondaryListFragment instance,
      WorksItemBinder worksItemBinder) {
    instance.worksItemBinder = worksItemBinder;
  }

  /**
   * The Provider for LabelItemBinder usually builds it with the Context the graph supplies, as
   * shown in LabelItemBinder_Factory.
   */
  public static void injectLabelItemBinder(SecondaryListFragment instance,
      LabelItemBinder labelItemBinder) {
    instance.labelItemBinder = labelItemBinder;
  }
}
