package com.app.base;

import com.android.base.concurrent.DispatcherProvider;
import com.android.base.concurrent.SchedulerProvider;
import com.android.sdk.net.core.service.ServiceFactory;
import com.app.base.app.ErrorHandler;
import com.app.base.data.app.AppDataSource;
import com.app.base.data.app.StorageManager;
import com.app.base.router.AppRouter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AppContext_MembersInjector implements MembersInjector<AppContext> {
  private final Provider<AppDataSource> appDataSourceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public AppContext_MembersInjector(Provider<AppDataSource> appDataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ServiceFactory> serviceFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<StorageManager> storageManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.appDataSourceProvider = appDataSourceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<AppContext> create(Provider<AppDataSource> appDataSourceProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ServiceFactory> serviceFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<StorageManager> storageManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new AppContext_MembersInjector(appDataSourceProvider, errorHandlerProvider, serviceFactoryProvider, appRouterProvider, storageManagerProvider, schedulerProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AppContext instance) {
    injectAppDataSource(instance, DoubleCheck.lazy(appDataSourceProvider));
    injectErrorHandler(instance, DoubleCheck.lazy(errorHandlerProvider));
    injectServiceFactory(instance, DoubleCheck.lazy(serviceFactoryProvider));
    injectAppRouter(instance, DoubleCheck.lazy(appRouterProvider));
    injectStorageManager(instance, DoubleCheck.lazy(storageManagerProvider));
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectAppDataSource(AppContext instance, Lazy<AppDataSource> appDataSource) {
    instance.appDataSource = appDataSource;
  }

  public static void injectErrorHandler(AppContext instance, Lazy<ErrorHandler> errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectServiceFactory(AppContext instance, Lazy<ServiceFactory> serviceFactory) {
    instance.serviceFactory = serviceFactory;
  }

  public static void injectAppRouter(AppContext instance, Lazy<AppRouter> appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectStorageManager(AppContext instance, Lazy<StorageManager> storageManager) {
    instance.storageManager = storageManager;
  }

  public static void injectSchedulerProvider(AppContext instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectDispatcherProvider(AppContext instance, DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
