/*
 * Supplies two dependencies through Dagger. The chat delegate always reports chat as off and
 * unsupported, and it never yields an intent to start or resume a chat. The help center navigator
 * is provided as null, so anything that injects it has to handle its absence.
 */
package com.galrotro.android.support.sdk

import android.content.Context
import android.content.Intent
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.support.platform.HelpCenterNavigator
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class SdkDummyCxModule {

    @Provides
    @JvmName("provideChatFeatureDelegate\$support_sdk_release")
    internal fun provideChatFeatureDelegate(): ChatFeatureDelegate? {
        // This is a fresh anonymous object on each call, with no state of its own.
        return object : ChatFeatureDelegate {
            override fun showChatCallToAction(): Observable<ChatFeatureDelegate.ShowChatBar> {
                // This emits the single Hide value and then completes, so subscribers get exactly
                // one answer.
                return Observable.just(
                    ChatFeatureDelegate.ShowChatBar.Hide
                )
            }

            override fun getStartChatIntent(
                context: Context,
                zendeskNotes: String,
                zendeskChatTags: List<String>
            ): Observable<Intent> {
                // This completes without emitting, so a subscriber waiting for an intent gets
                // none. The context, notes and tags are ignored.
                return Observable.empty()
            }

            override fun getResumeChatIntent(context: Context): Intent? {
                return null
            }

            override fun isChatAlwaysEnabled(): Boolean {
                return false
            }

            override fun isChatSupported(): Boolean {
                return false
            }
        }
    }

    @Provides
    @JvmName("provideHelpCenterNavigator\$support_sdk_release")
    internal fun provideHelpCenterNavigator(): HelpCenterNavigator? {
        // The return type is nullable, so Dagger accepts null here.
        return null
    }
}
