/*
 * Supplies a CreationFragment with eight collaborators: a storage manager, several window and
 * popup objects, and a navigator. Each dependency arrives as a Provider at construction. Later,
 * injectMembers pulls one value from every provider in a fixed order and stores it through a
 * public static setter that writes the fragment's field directly. Because the setters are public
 * and independent, any one field can be set without the others.
 */
package com.garlafen.module.home.main.presentation.creation;

import com.app.base.data.app.StorageManager;
import com.app.base.window.CreateFolderPopup;
import com.app.base.window.InputWindow;
import com.garlafen.module.home.main.MainNavigator;
import com.garlafen.module.home.main.widget.CreationSubmitWindow;
import com.garlafen.module.home.main.widget.FileUploadProgressWindow;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreationFragment_MembersInjector implements MembersInjector<CreationFragment> {
  private final Provider<StorageManager> storageManagerProvider;

  // Feeds the fragment's createWindow field. The field name does not follow the InputWindow type
  // name, so match providers to fields by setter name, not by type.
  private final Provider<InputWindow> createWindowProvider;

  private final Provider<EmptyPortfolioWindow> emptyWindowProvider;

  private final Provider<PortfolioListWindow> portfolioWindowProvider;

  // Feeds the completeWindow field with a CreationSubmitWindow; here too the field name differs
  // from the type.
  private final Provider<CreationSubmitWindow> completeWindowProvider;

  private final Provider<FileUploadProgressWindow> uploadProgressWindowProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<CreateFolderPopup> createPopupProvider;

  // Stores the eight providers without calling them, so no dependency is built until injectMembers
  // runs.
  public CreationFragment_MembersInjector(Provider<StorageManager> storageManagerProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<EmptyPortfolioWindow> emptyWindowProvider,
      Provider<PortfolioListWindow> portfolioWindowProvider,
      Provider<CreationSubmitWindow> completeWindowProvider,
      Provider<FileUploadProgressWindow> uploadProgressWindowProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<CreateFolderPopup> createPopupProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.createWindowProvider = createWindowProvider;
    this.emptyWindowProvider = emptyWindowProvider;
    this.portfolioWindowProvider = portfolioWindowProvider;
    this.completeWindowProvider = completeWindowProvider;
    this.uploadProgressWindowProvider = uploadProgressWindowProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.createPopupProvider = createPopupProvider;
  }

  public static MembersInjector<CreationFragment> create(
      Provider<StorageManager> storageManagerProvider,
      Provider<InputWindow> createWindowProvider,
      Provider<EmptyPortfolioWindow> emptyWindowProvider,
      Provider<PortfolioListWindow> portfolioWindowProvider,
      Provider<CreationSubmitWindow> completeWindowProvider,
      Provider<FileUploadProgressWindow> uploadProgressWindowProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<CreateFolderPopup> createPopupProvider) {
    return new CreationFragment_MembersInjector(storageManagerProvider, createWindowProvider, emptyWindowProvider, portfolioWindowProvider, completeWindowProvider, uploadProgressWindowProvider, mainNavigatorProvider, createPopupProvider);
  }

  @Override
  public void injectMembers(CreationFragment instance) {
    // Each provider's get() runs once per injection. Whether the windows are new objects or shared
    // ones depends on the providers; this class does not cache.
    injectStorageManager(instance, storageManagerProvider.get());
    injectCreateWindow(instance, createWindowProvider.get());
    injectEmptyWindow(instance, emptyWindowProvider.get());
    injectPortfolioWindow(instance, portfolioWindowProvider.get());
    injectCompleteWindow(instance, completeWindowProvider.get());
    injectUploadProgressWindow(instance, uploadProgressWindowProvider.get());
    // The navigator and the popup come last, so if any earlier provider throws, these two fields
    // stay unset.
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectCreatePopup(instance, createPopupProvider.get());
  }

  public static void injectStorageManager(CreationFragment instance,
      StorageManager storageManager) {
    // No null check is made here or in the other setters; whatever value is passed is stored
    // unchanged.
    instance.storageManager = storageManager;
  }

  public static void injectCreateWindow(CreationFragment instance, InputWindow createWindow) {
    instance.createWindow = createWindow;
  }

  public static void injectEmptyWindow(CreationFragment instance, EmptyPortfolioWindow emptyWindow) {
    instance.emptyWindow = emptyWindow;
  }

  public static void injectPortfolioWindow(CreationFragment instance,
      PortfolioListWindow portfolioWindow) {
    instance.portfolioWindow = portfolioWindow;
  }

  public static void injectCompleteWindow(CreationFragment instance,
      CreationSubmitWindow completeWindow) {
    instance.completeWindow = completeWindow;
  }

  public static void injectUploadProgressWindow(CreationFragment instance,
      FileUploadProgressWindow uploadProgressWindow) {
    instance.uploadProgressWindow = uploadProgressWindow;
  }

  public static void injectMainNavigator(CreationFragment instance, MainNavigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  public static void injectCreatePopup(CreationFragment instance, CreateFolderPopup createPopup) {
    // Like the other setters, this assigns a CreationFragment field directly, so that field must
    // stay non-private and visible from this package.
    instance.createPopup = createPopup;
  }
}
