/*
 * Dagger members injector that fills five dependencies of a MyTicketsFetchWorker: the preferences,
 * the auth controller, the MyTicketsBuzzfeedController, the repository and the crash reporter. The
 * constructor keeps one Provider per field. injectMembers asks each provider for a value and
 * passes it to a public static setter that writes that one field. Those setters can also be called
 * on their own, so a worker can be filled without any Providers.
 */
package com.galrotro.android.dayofevent.repository.mytickets;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsFetchWorker_MembersInjector implements MembersInjector<MyTicketsFetchWorker> {
  private final Provider<DayOfEventRepositoryPreferences> preferencesProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider;

  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores the providers; no provider is read until injectMembers runs, so building the
   * injector creates none of the dependencies.
   */
  public MyTicketsFetchWorker_MembersInjector(Provider<DayOfEventRepositoryPreferences> preferencesProvider, Provider<AuthController> authControllerProvider, Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider, Provider<MyTicketsRepository> myTicketsRepositoryProvider, Provider<CrashReporter> crashReporterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.authControllerProvider = authControllerProvider;
    this.myTicketsBuzzfeedControllerProvider = myTicketsBuzzfeedControllerProvider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returning the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyTicketsFetchWorker> create(Provider<DayOfEventRepositoryPreferences> preferencesProvider, Provider<AuthController> authControllerProvider, Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider, Provider<MyTicketsRepository> myTicketsRepositoryProvider, Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsFetchWorker_MembersInjector(preferencesProvider, authControllerProvider, myTicketsBuzzfeedControllerProvider, myTicketsRepositoryProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(MyTicketsFetchWorker instance) {
    // Each get() runs just before its setter, so the worker is filled one field at a time. If a
    // provider throws, the fields set before it stay set and the later ones stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedControllerProvider.get());
    injectMyTicketsRepository(instance, myTicketsRepositoryProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Like every setter here, this assigns the field with no check, so a null argument leaves the
   * field null.
   */
  public static void injectPreferences(MyTicketsFetchWorker instance, DayOfEventRepositoryPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAuthController(MyTicketsFetchWorker instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectMyTicketsBuzzfeedController(MyTicketsFetchWorker instance, MyTicketsBuzzfeedController myTicketsBuzzfeedController) {
    instance.myTicketsBuzzfeedController = myTicketsBuzzfeedController;
  }

  public static void injectMyTicketsRepository(MyTicketsFetchWorker instance, MyTicketsRepository myTicketsRepository) {
    instance.myTicketsRepository = myTicketsRepository;
  }

  public static void injectCrashReporter(MyTicketsFetchWorker instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
