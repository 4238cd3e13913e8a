/*
 * Supplies the assisted ViewModel factory through Dagger's Factory interface: get builds a new
 * factory on every call from the held SupportInfoApi provider, and the static companion helpers
 * let Java callers construct either object directly.
 */
package com.galrotro.android.support.ui

import com.galrotro.android.support.api.SupportInfoApi
import dagger.internal.Factory
import javax.inject.Provider

public class `ContactSupportSelectMethodFragment$ViewModel_AssistedFactory_Factory`(
  private val supportInfoApiProvider: Provider<SupportInfoApi>
) : Factory<`ContactSupportSelectMethodFragment$ViewModel_AssistedFactory`> {
  /**
   * The Provider itself is passed on rather than its value, so no SupportInfoApi is resolved until
   * a ViewModel is actually created.
   */
  override fun get(): `ContactSupportSelectMethodFragment$ViewModel_AssistedFactory` =
      newInstance(supportInfoApiProvider)

  public companion object {
    @JvmStatic
    public fun create(supportInfoApiProvider: Provider<SupportInfoApi>):
        `ContactSupportSelectMethodFragment$ViewModel_AssistedFactory_Factory` =
            `ContactSupportSelectMethodFragment$ViewModel_AssistedFactory_Factory`(supportInfoApiProvider)

    @JvmStatic
    public fun newInstance(supportInfoApi: Provider<SupportInfoApi>):
        `ContactSupportSelectMethodFragment$ViewModel_AssistedFactory` =
            `ContactSupportSelectMethodFragment$ViewModel_AssistedFactory`(supportInfoApi)
  }
}
