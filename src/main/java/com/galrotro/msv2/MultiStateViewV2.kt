package com.galrotro.msv2

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.transition.TransitionManager
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Much like ViewPager, but allowed to have a dynamic amount of views, keyed by unique IDs
 *
 * Extend ViewListener to add event listeners for specific views
 */
open class MultiStateViewV2 : FrameLayout {
    companion object {
        private val TAG = MultiStateViewV2::class.java.simpleName
    }

    private val viewCache = HashMap<String, InternalViewHolder<*>>()

    private var contentView: View? = null

    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    private val viewAtFrontId: Int?
        get() = viewAtFrontRelay.value

    var isShowingContent: Boolean = false

    private val viewAtFrontRelay = BehaviorRelay.create<Int>()

    /**
     * Set this if you want your MultiStateViewV2 to dispatch window insets. Useful for drawing over the
     * status/navigation bars, but should be used surgically. You'll have to handle the UX repercussions
     * yourself.
     */
    private var shouldDispatchWindowInsets: Boolean = false

    /**
     * Inset state saved in [onApplyWindowInsets] if shouldDispatchWindowInsets is enabled,
     * dispatched to views as they are shown.
     */
    private var baseInsets: Any? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // When the view is built in code, attrs is null and window-inset dispatch stays off.
        attrs ?: return

        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStateViewV2)

        shouldDispatchWindowInsets = attributeArray.getBoolean(R.styleable.MultiStateViewV2_dispatchWindowInsets, false)

        attributeArray.recycle()
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets = if (shouldDispatchWindowInsets && Build.VERSION.SDK_INT >= 21) {
        // The insets are copied before being consumed, so dispatchWindowInsetsIfEnabled can later
        // hand views the full, unconsumed values. This branch never calls super, so children do
        // not get insets by the normal route.
        baseInsets = WindowInsets(insets)
        insets.consumeSystemWindowInsets()
    } else super.onApplyWindowInsets(insets)

    override fun onFinishInflate() {
        super.onFinishInflate()

        // At most one XML child is allowed, and it becomes the content view shown by
        // resetToContent. With no child, contentView stays null and resetToContent shows nothing.
        if (childCount > 1) {
            throw InflateException("this view does not support more than one child")
        }

        contentView = if (childCount == 1) {
            getChildAt(0)
        } else {
            null
        }
    }

    /**
     * Warm up an array of views for future usage asynchronously
     */
    fun warmUp(vararg layoutIds: Int) {
        layoutIds.forEach { warmUp(it) }
    }

    /**
     * Warm up a view for future usage
     */
    fun warmUp(@LayoutRes @IdRes layoutId: Int) {
        warmUp<View>(layoutId)
    }

    /**
     * Convenience wrapper for [warmUp] for usage of Kotlin lambda
     */
    fun warmUp(id: Int, viewFunction: () -> View) {
        warmUp(id, viewFunction, null)
    }

    /**
     * Warm up a view for future usage. Allow for a result block to be executed
     */
    fun <ViewType : View> warmUp(@LayoutRes @IdRes layoutId: Int, viewFunction: () -> ViewType, listener: ViewListener<ViewType>?) {
        val holder = CustomViewHolder(layoutId, viewFunction, listener)

        holder.inflateInBackground(layoutInflater, this)

        // The cache is keyed by the ID's decimal string, so string-keyed lookups such as
        // transitionTo(vararg ids: String) find this holder only when given that same text, e.g.
        // "2131492864".
        viewCache[layoutId.toString()] = holder
    }

    /**
     * Warm up a view for future usage. Allow for a result block to be executed
     */
    fun <ViewType : View> warmUp(@LayoutRes @IdRes layoutId: Int, listener: ViewListener<ViewType>? = null) {
        val holder = ResourceViewHolder(layoutId, listener)

        holder.inflateInBackground(layoutInflater, this)

        viewCache[layoutId.toString()] = holder
    }

    /**
     * Retrieves the view associated with that ID
     *
     * Returns null if it has not been inflated yet
     */
    fun getView(@LayoutRes @IdRes layoutId: Int) = getCustomView<View>(layoutId)

    /**
     * Retrieves the view associated with that ID
     *
     * Returns null if it has not been inflated yet
     */
    fun <ViewType : View> getCustomView(@LayoutRes @IdRes layoutId: Int) = viewCache[layoutId.toString()]?.view as? ViewType

    /**
     * Inflates the view associated with that custom ID, if not inflated yet
     */
    fun <ViewType : View> getCustomView(id: String) {
        (viewCache[id]
                ?: throw IllegalStateException("getCustomView() was called for custom ID $id which has not been registered"))
                .getOrInflateView(layoutInflater, this)
    }

    /**
     * Retrieves the view associated with that ID
     *
     * If not inflated yet, will be inflated immediately
     */
    @JvmOverloads
    fun <ViewType : View> getOrInflateView(@LayoutRes @IdRes layoutId: Int, listener: ViewListener<ViewType>? = null): ViewType {
        val key = layoutId.toString()
        // An unknown ID is registered here with this call's listener. For an ID that is already
        // cached, the listener argument is ignored.
        if (key !in viewCache) {
            // if we don't have it, register it so it is inflated right below
            viewCache[key] = ResourceViewHolder(layoutId, listener)
        }

        @Suppress("UNCHECKED_CAST")
        return viewCache[key]!!.getOrInflateView(layoutInflater, this) as ViewType
    }

    /**
     * Retrieves the topmost visible view
     */
    fun getViewOnTop(): View? = children.toList().reversed().firstOrNull { it.visibility == View.VISIBLE }

    /**
     * Rebind data to the specified views.
     */
    fun rebind(vararg layoutIds: Int) {
        // IDs that are not cached, or whose views have not been inflated yet, are skipped
        // silently.
        layoutIds.map { viewCache[it.toString()] }
                .forEach {
                    it?.view?.let { view ->
                        it.onBeforeShown(view)
                    }
                }
    }

    /**
     * Rebind data to the specified views.
     */
    fun rebind(vararg ids: String) {
        ids.map { viewCache[it] }
                .forEach {
                    it?.view?.let { view ->
                        it.onBeforeShown(view)
                    }
                }
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(vararg layoutIds: Int) {
        transitionTo(showContent = false, transition = MsvBaseTransition(), layoutIds = layoutIds)
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(showContent: Boolean = false, vararg layoutIds: Int) {
        transitionTo(showContent = showContent, transition = MsvBaseTransition(), layoutIds = layoutIds)
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(showContent: Boolean = false, vararg ids: String) {
        transitionTo(showContent, MsvBaseTransition(), ids = ids)
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(vararg ids: String) {
        transitionTo(transition = MsvBaseTransition(), ids = ids)
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(transition: MsvBaseTransition, vararg layoutIds: Int) {
        transitionTo(showContent = false, transition = transition, layoutIds = layoutIds)
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(showContent: Boolean = false, transition: MsvBaseTransition, vararg layoutIds: Int) {
        val views = layoutIds.map {
            getOrInflateView<View>(it)
        }.toTypedArray()

        transitionTo(showContent, transition, views = views)
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(transition: MsvBaseTransition, vararg ids: String) {
        transitionTo(false, transition, ids = ids)
    }

    /**
     * Perform a transition to the given views, IDs, and transition
     */
    fun transitionTo(showContent: Boolean = false, transition: MsvBaseTransition, vararg ids: String) {
        val views = ids.map {
            // String IDs are never registered on the fly, unlike layout IDs, so an unknown one
            // throws.
            viewCache[it]?.getOrInflateView(layoutInflater, this)
                    ?: throw IllegalStateException("transitionTo() was called for custom ID $it which has not been registered")
        }.toTypedArray()

        transitionTo(showContent, transition, views = views)
    }

    /**
     * Clear the current visible view - transition to nothing
     */
    fun clear() {
        transitionTo(null)
    }

    /**
     * Transition to showing the content view
     */
    fun resetToContent() {
        // Passing the content view with showContent false leaves it as the only view kept visible.
        transitionTo(contentView)
        resetToContentListener?.onResetToContent(contentView)

        isShowingContent = true
    }

    interface ResetToContentListener {
        fun onResetToContent(contentView: View?) {}
    }

    var resetToContentListener: ResetToContentListener? = null

    /**
     * Returns an observable that emits the ID of the view brought to front
     */
    fun viewBroughtToFront(): Observable<Int> = viewAtFrontRelay.asObservable()

    /**
     * Get the current view
     */
    fun currentView(): View? = viewCache.values.firstOrNull { it.id == viewAtFrontId }?.view

    /**
     * Private transition function to perform multi-transition with view instances
     */
    private fun transitionTo(vararg views: View?) {
        transitionTo(showContent = false, transition = MsvBaseTransition(), views = views)
    }

    /**
     * Private transition function to perform multi-transition with view instances
     */
    private fun transitionTo(showContent: Boolean = false, vararg views: View?) {
        transitionTo(showContent, MsvBaseTransition(), views = views)
    }

    /**
     *  Private transition function to perform multi-transition with view instances
     */
    private fun transitionTo(showContent: Boolean = false, transition: MsvBaseTransition, vararg views: View?) {
        // This is set before the views change, so resetToContent, which passes false here, has to
        // set it back to true afterwards.
        isShowingContent = showContent

        transition.setListeners({
            viewCache.values.firstOrNull { cachedView -> cachedView.view == it }?.onBeforeShown(it)
        }, {
            viewCache.values.firstOrNull { cachedView -> cachedView.view == it }?.onAfterHidden(it)
        })

        // Ending running transitions first keeps a half-finished fade from fighting the new alpha
        // values set below.
        TransitionManager.endTransitions(this)
        TransitionManager.beginDelayedTransition(this@MultiStateViewV2, transition)

        // A set drops duplicate views, and it may hold null when clear() passes null or there is
        // no content view. Null entries are skipped in the loop.
        val keepViews = views.toMutableSet()

        if (showContent) {
            keepViews.add(contentView)
        }

        // Views left out of this transition are faded to alpha 0 rather than removed, so they stay
        // attached and cached. A later transition to them skips onBeforeShown in the block below,
        // and the transition listener fires it instead.
        children.filterNot { it in keepViews }.forEach { it.alpha = 0f }

        if (keepViews.all { it == null }) {
            viewAtFrontRelay.call(View.NO_ID)
        }

        keepViews.forEach { view ->
            view ?: return@forEach

            // A view that is not yet a child gets onBeforeShown before it is attached, so the
            // listener can bind data first. A view added at index 0 is then raised by
            // bringChildToFront, so later entries in keepViews end up on top of earlier ones.
            if (indexOfChild(view) == -1) {
                viewCache.values.firstOrNull { it.view == view }?.onBeforeShown(view)
                addView(view, 0)
            }

            bringChildToFront(view)
            passToRelay(view)

            view.visibility = View.VISIBLE
            view.alpha = 1f

            dispatchWindowInsetsIfEnabled(view)
        }
    }

    /**
     * Dispatches saved window insets to the specified view if shouldDispatchWindowInsets
     * is set to true and the view fits system windows.
     */
    private fun dispatchWindowInsetsIfEnabled(view: View) = if (shouldDispatchWindowInsets && Build.VERSION.SDK_INT >= 20 && baseInsets != null) {
        if (ViewCompat.getFitsSystemWindows(view)) {
            view.dispatchApplyWindowInsets(baseInsets as WindowInsets)
        }
        Unit
    } else {
    }

    /**
     * Passes the ID of the view's holder to viewAtFrontRelay
     */
    private fun passToRelay(view: View) {
        Single.fromCallable { viewCache.values.firstOrNull { view == it.view } }
                .flatMap { if (it != null) Single.just(it.id) else Single.error(NoSuchElementException("Couldn't find view in cache")) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { viewAtFrontRelay.call(it) },
                        { viewAtFrontRelay.call(View.NO_ID) }
                )
    }


    /**
     * Generic listener for a view
     */
    abstract class ViewListener<in ViewType : View> {
        open fun onInflated(view: ViewType) {}
        open fun onBeforeShown(view: ViewType) {}
        open fun onAfterHidden(view: ViewType) {}
    }

    private abstract class InternalViewHolder<ViewType : View>(open val id: Int, val listener: ViewListener<ViewType>?) {
        var view: ViewType? = null
        private var subscription: Subscription? = null

        /**
         * If a background inflation is still running, it is unsubscribed and the view is inflated
         * synchronously. Because of this, onInflated fires once per holder whichever route wins.
         */
        fun getOrInflateView(inflater: LayoutInflater, parent: ViewGroup): ViewType {
            val view = view

            if (view != null) {
                // we already are inflated
                return view
            }

            // if there was an inflation subscription in progress, cancel it
            subscription?.unsubscribe()

            // inflate synchronously
            this.view = inflate(inflater, parent)

            // call the listener
            listener?.onInflated(this.view!!)

            return this.view ?: throw IllegalStateException("MSV2 ViewHolder did not return a view from inflate")
        }

        fun inflateInBackground(inflater: LayoutInflater, parent: ViewGroup) {
            // Warming up the same holder twice starts only one inflation. A repeated warmUp call
            // with the same ID, however, makes a new holder and replaces the cached one.
            if (subscription == null) {
                subscription = Single
                        .fromCallable<View> { inflate(inflater, parent) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { view ->
                                    @Suppress("UNCHECKED_CAST")
                                    this.view = view as ViewType? // make sure we keep the view reference

                                    // finalize the view in its invisible state
                                    this.view?.alpha = 0f
                                    // The view is left INVISIBLE and transparent and is not
                                    // attached here. Only transitionTo adds it to this layout and
                                    // makes it visible.
                                    this.view?.visibility = View.INVISIBLE

                                    // call the listener, which could bring the view forward immediately after
                                    @Suppress("UNCHECKED_CAST")
                                    listener?.onInflated(view as ViewType)
                                },
                                { logError() }
                        )
            }
        }

        internal open fun logError() {
            Log.w(TAG, "MSV2 unable to inflate view")
        }

        fun onBeforeShown(view: View) {
            listener?.onBeforeShown(view as ViewType)
        }

        fun onAfterHidden(view: View) {
            listener?.onAfterHidden(view as ViewType)
        }

        internal abstract fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): ViewType
    }

    /**
     * Here id is only a cache key and is never inflated as a resource, so it need not be a real
     * layout ID.
     */
    private class CustomViewHolder<ViewType : View>(override val id: Int, private val viewFunction: () -> ViewType, listener: ViewListener<ViewType>? = null) :
            InternalViewHolder<ViewType>(id, listener) {

        override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup) = viewFunction()

    }

    private class ResourceViewHolder<ViewType : View>(override val id: Int, listener: ViewListener<ViewType>? = null) : InternalViewHolder<ViewType>(id, listener) {

        @Suppress("UNCHECKED_CAST")
        override fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup) = layoutInflater.inflate(id, parent, false) as ViewType

        override fun logError() {
            Log.w(TAG, "MSV2 unable to inflate view of resource ID $id")
        }
    }
}
