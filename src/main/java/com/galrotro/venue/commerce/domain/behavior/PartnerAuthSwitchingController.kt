/*
 * Replaces any existing partner authorization with a new one built from the user token, partner
 * configuration and client authorization, then reads back and emits the stored authorization. Impl
 * chains the logout-if-necessary controller with repository create and get calls so each step
 * starts only after the previous one completes. The whole chain is subscribed on the scheduler
 * returned by stateWrite().
 */
package com.galrotro.venue.commerce.domain.behavior

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.gson.ProtectedString
import com.galrotro.venue.commerce.domain.boundary.PartnerAuthRepository
import com.galrotro.venue.commerce.domain.data.Authorization
import com.galrotro.venue.commerce.domain.data.ClientAuthorization
import io.reactivex.Single
import javax.inject.Inject

/**
 * Logs out of the existing partner authorization if necessary, then creates and returns a new one.
 */
public interface PartnerAuthSwitchingController {


  public fun authorize(
    userToken: ProtectedString,
    partnerConfiguration: String,
    clientAuthorization: ClientAuthorization
  ): Single<Authorization>


  public class Impl @Inject constructor(
    private val partnerAuthLogoutIfNecessaryController: PartnerAuthLogoutIfNecessaryController,
    private val partnerAuthRepository: PartnerAuthRepository,
    private val rxSchedulerFactory: RxSchedulerFactory2
  ) : PartnerAuthSwitchingController {

    override fun authorize(
      userToken: ProtectedString,
      partnerConfiguration: String,
      clientAuthorization: ClientAuthorization
    ): Single<Authorization> {
      // Order matters: logout must finish before the create runs, and the read follows the create,
      // so the emitted Authorization is the newly created one. An error from any step ends the
      // chain with that error, and later steps do not run.
      return partnerAuthLogoutIfNecessaryController
        .logoutIfNecessary()
        .andThen(partnerAuthRepository.createCurrentAuthorization(userToken, partnerConfiguration, clientAuthorization))
        .andThen(partnerAuthRepository.getCurrentAuthorization())
        .subscribeOn(rxSchedulerFactory.stateWrite())
    }
  }
}
