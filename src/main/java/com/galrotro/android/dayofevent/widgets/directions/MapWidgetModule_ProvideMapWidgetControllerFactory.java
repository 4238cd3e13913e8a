/*
 * Builds a MapWidgetController for Dagger from four dependencies: an interactor, a location
 * client, a network status service and an Rx scheduler factory. get() resolves each one through
 * its own Provider at call time. It hands the results, in the module method's parameter order, to
 * the static provideMapWidgetController, which delegates to the module and rejects a null result.
 * create and the constructor only store the module and providers, so nothing is resolved until
 * get() runs.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapWidgetModule_ProvideMapWidgetControllerFactory implements Factory<MapWidgetController> {
  private final MapWidgetModule module;

  private final Provider<MapWidgetInteractor> interactorProvider;

  private final Provider<MapWidgetLocationClient> locationClientProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  public MapWidgetModule_ProvideMapWidgetControllerFactory(MapWidgetModule module,
      Provider<MapWidgetInteractor> interactorProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.locationClientProvider = locationClientProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
  }

  @Override
  public MapWidgetController get() {
    // The providers are queried in argument order on every call, and whether they return fresh or
    // shared instances depends on how each provider is scoped.
    return provideMapWidgetController(module, interactorProvider.get(), locationClientProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactory2Provider.get());
  }

  public static MapWidgetModule_ProvideMapWidgetControllerFactory create(MapWidgetModule module,
      Provider<MapWidgetInteractor> interactorProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    return new MapWidgetModule_ProvideMapWidgetControllerFactory(module, interactorProvider, locationClientProvider, networkStatusServiceProvider, rxSchedulerFactory2Provider);
  }

  public static MapWidgetController provideMapWidgetController(MapWidgetModule instance,
      MapWidgetInteractor interactor, MapWidgetLocationClient locationClient,
      NetworkStatusService networkStatusService, RxSchedulerFactory2 rxSchedulerFactory2) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideMapWidgetController(interactor, locationClient, networkStatusService, rxSchedulerFactory2));
  }
}
