/*
 * Injects three fields of an IdeaFragment: navigator, event center and AppDataSource, each from a
 * provider held since construction. injectMembers asks every provider once and passes each result
 * to a matching public static setter, so any single setter can also be used alone to set just that
 * field.
 */
package com.garlafen.module.home.main.presentation.box;

import com.app.base.data.app.AppDataSource;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.common.MainEventCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdeaFragment_MembersInjector implements MembersInjector<IdeaFragment> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<MainEventCenter> mainEventCenterProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  public IdeaFragment_MembersInjector(Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.mainEventCenterProvider = mainEventCenterProvider;
    this.appDataSourceProvider = appDataSourceProvider;
  }

  public static MembersInjector<IdeaFragment> create(Provider<MainNavigator> mainNavigatorProvider,
      Provider<MainEventCenter> mainEventCenterProvider,
      Provider<AppDataSource> appDataSourceProvider) {
    return new IdeaFragment_MembersInjector(mainNavigatorProvider, mainEventCenterProvider, appDataSourceProvider);
  }

  @Override
  public void injectMembers(IdeaFragment instance) {
    // Fields are set in declaration order; if a provider throws, the fields after it stay unset
    // while the earlier ones are already assigned.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectMainEventCenter(instance, mainEventCenterProvider.get());
    injectAppDataSource(instance, appDataSourceProvider.get());
  }

  public static void injectMainNavigator(IdeaFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectMainEventCenter(IdeaFragment instance,
      MainEventCenter mainEventCenter) {
    instance.mainEventCenter = mainEventCenter;
  }

  public static void injectAppDataSource(IdeaFragment instance, AppDataSource appDataSource) {
    // The setters write package-visible fields directly and do no null check, so a null returned
    // by a provider ends up in the field unchanged.
    instance.appDataSource = appDataSource;
  }
}
