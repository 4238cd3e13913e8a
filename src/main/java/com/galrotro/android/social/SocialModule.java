/*
 * Dagger module that binds the GalroTro and contacts autocomplete sources as singletons and
 * exposes their merge as the UserAutocomplete binding. Anything injecting the interface gets the
 * combined lookup. The merged provider receives the same singleton source instances that can also
 * be injected on their own.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.social.contacts.ContactsDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SocialModule {

    @Provides @Singleton GalroTroUserAutocomplete provideGalroTroAutocomplete(
            CoreGalroTroApi api, NetworkStatusService service, RxSchedulerFactory rxSched
    ) {
        // The constructor takes the scheduler factory before the network status service, which is
        // the reverse of this method's parameter order.
        return new GalroTroUserAutocomplete(api, rxSched, service);
    }

    @Provides @Singleton ContactsDatabaseUserAutocomplete provideContactsAutocomplete(
            PermissionChecker permissionChecker, ContactsDatabase database, RxSchedulerFactory rxSched
    ) {
        return new ContactsDatabaseUserAutocomplete(permissionChecker, database, rxSched);
    }

    @Provides @Singleton UserAutocomplete provideMergedUserAutocomplete(
            GalroTroUserAutocomplete galroTroAutocomplete, ContactsDatabaseUserAutocomplete contactsAutocomplete
    ) {
        // This is the only UserAutocomplete binding in the module, so the interface always
        // resolves to the merged implementation.
        return new MergedUserAutocomplete(galroTroAutocomplete, contactsAutocomplete);
    }
}
