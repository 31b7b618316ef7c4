/*
 * Fills the injectable fields of a CollectVideoListFragment from five Dagger providers. The
 * providers are captured once at construction, either directly or through create. Each
 * injectMembers call asks every provider for a value and hands it to one static setter per field.
 * The static setters write straight into the fragment's fields, so those fields must be visible
 * from this package, and a single setter can also be called alone to set just one dependency.
 */
package com.garlafen.module.home.main.presentation.me.video;

import com.app.base.data.app.AppDataSource;
import com.app.base.window.CreateFolderPopup;
import com.garlafen.module.home.main.MainNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectVideoListFragment_MembersInjector implements MembersInjector<CollectVideoListFragment> {
  /**
   * Yields the CollectVideoItemBinder that is written to the fragment's folderItemBinder field.
   */
  private final Provider<CollectVideoItemBinder> folderItemBinderProvider;

  private final Provider<PortfolioItemBinder> portfolioItemBinderProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<AppDataSource> appDataSourceProvider;

  /**
   * Yields the CreateFolderPopup that is stored in the fragment's editPopup field.
   */
  private final Provider<CreateFolderPopup> editPopupProvider;

  public CollectVideoListFragment_MembersInjector(
      Provider<CollectVideoItemBinder> folderItemBinderProvider,
      Provider<PortfolioItemBinder> portfolioItemBinderProvider,
      Provider<MainNavigator> mainNavigatorProvider, Provider<AppDataSource> appDataSourceProvider,
      Provider<CreateFolderPopup> editPopupProvider) {
    this.folderItemBinderProvider = folderItemBinderProvider;
    this.portfolioItemBinderProvider = portfolioItemBinderProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.appDataSourceProvider = appDataSourceProvider;
    this.editPopupProvider = editPopupProvider;
  }

  public static MembersInjector<CollectVideoListFragment> create(
      Provider<CollectVideoItemBinder> folderItemBinderProvider,
      Provider<PortfolioItemBinder> portfolioItemBinderProvider,
      Provider<MainNavigator> mainNavigatorProvider, Provider<AppDataSource> appDataSourceProvider,
      Provider<CreateFolderPopup> editPopupProvider) {
    return new CollectVideoListFragment_MembersInjector(folderItemBinderProvider, portfolioItemBinderProvider, mainNavigatorProvider, appDataSourceProvider, editPopupProvider);
  }

  /**
   * Fetches values in a fixed order, with one get() per provider per call. Whether a provider
   * returns a fresh or a shared object depends on how it is bound, so calling this twice may
   * replace the fragment's dependencies with new instances. If a provider throws, the fields after
   * it stay unset.
   */
  @Override
  public void injectMembers(CollectVideoListFragment instance) {
    injectFolderItemBinder(instance, folderItemBinderProvider.get());
    injectPortfolioItemBinder(instance, portfolioItemBinderProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectAppDataSource(instance, appDataSourceProvider.get());
    injectEditPopup(instance, editPopupProvider.get());
  }

  /**
   * Sets only this one field and leaves the others untouched. Nothing here checks for null, so a
   * null argument is stored as is.
   */
  public static void injectFolderItemBinder(CollectVideoListFragment instance,
      CollectVideoItemBinder folderItemBinder) {
    instance.folderItemBinder = folderItemBinder;
  }

  public static void injectPortfolioItemBinder(CollectVideoListFragment instance,
      PortfolioItemBinder portfolioItemBinder) {
    instance.portfolioItemBinder = portfolioItemBinder;
  }

  public static void injectMainNavigator(CollectVideoListFragment instance,
      MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectAppDataSource(CollectVideoListFragment instance,
      AppDataSource appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectEditPopup(CollectVideoListFragment instance,
      CreateFolderPopup editPopup) {
    instance.editPopup = editPopup;
  }
}
