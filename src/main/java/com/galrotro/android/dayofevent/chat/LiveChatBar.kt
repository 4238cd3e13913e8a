/*
 * Seat bar that appears while a live chat can be resumed, swaps to a badged icon for new messages,
 * and opens the resume-chat activity on tap. Its dependencies are injected in the constructor. The
 * chat state stream is subscribed on attach and disposed with the view's scope.
 */
package com.galrotro.android.dayofevent.chat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.support.platform.ChatFeatureDelegate
import com.galrotro.android.ui.seatbar.SgSeatBar
import com.galrotro.android.ui.utilities.drawableRes
import com.uber.autodispose.android.ViewScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LiveChatBar : SgSeatBar {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(context, attrs, defStyleAttrs) {
        // Injection runs first because the click listener and onAttachedToWindow both read the
        // lateinit fields filled in here.
        context.getViewInjector()?.inject(view = this)

        collapseDuration = 200L
        icon = defaultIcon

        setOnClickListener {
            // A null intent means there is nothing to resume, so the tap does nothing.
            val intent = chatFeatureDelegate.getResumeChatIntent(context)
            if (intent != null) {
                context.startActivity(intent)
            }
        }
        // The bar starts hidden until the first chat state arrives after the view is attached.
        hide()
    }

    @Inject
    lateinit var chatFeatureDelegate: ChatFeatureDelegate

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    private val defaultIcon: Drawable by drawableRes(R.drawable.sg_live_chat_seatbar_icon)
    private val badgedIcon: Drawable by drawableRes(R.drawable.sg_live_chat_seatbar_icon_badged)

    /**
     * Any error in the chat state stream is turned into a single Hide, so the bar hides instead of
     * the subscription failing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observe chat errors, convert them into "show nothing"
        chatFeatureDelegate.showChatCallToAction()
            .onErrorReturn { ChatFeatureDelegate.ShowChatBar.Hide }
            .observeOn(rxSchedulerFactory.main())
            .autoDispose(ViewScopeProvider.from(this))
            .subscribe(Consumer<ChatFeatureDelegate.ShowChatBar> { showChatBar ->
                when (showChatBar) {
                    is ChatFeatureDelegate.ShowChatBar.Hide -> {
                        icon = defaultIcon
                        hide()
                    }
                    is ChatFeatureDelegate.ShowChatBar.Show -> {
                        // New messages use the badged icon and the new-messages text; otherwise
                        // the plain icon and the resume-chat text are used.
                        if (showChatBar.isNewMessage) {
                            icon = badgedIcon
                            show(context.getString(R.string.sg_new_messages_from_galrotro), 4)
                        } else {
                            icon = defaultIcon
                            show(context.getString(R.string.sg_resume_chat), 4)
                        }
                    }
                }
            })
    }
}
