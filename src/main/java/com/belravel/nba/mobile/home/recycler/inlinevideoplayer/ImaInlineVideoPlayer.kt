/*
 * Drives one inline video at a time. `init` tears down any previous playback and stops
 * `RadioService`; the setters then attach the view, its container, the IMA controller and the UI
 * callbacks, and `loadPrerollConfigAndPlay` fetches the preroll config off the main thread and
 * calls `play`. `play` uses the config and a plays-since-ad counter to choose between playing the
 * content directly and letting the controller play an ad first. The first seek completion after
 * `init` starts playback, records the load, and starts a `ProgressReportingThread` that reports
 * 25, 50 and 75 percent milestones. `stopVideoPlayBackAndReleaseResources` saves the resume
 * position under `buildKey`, stops everything and nulls the shared state, so the next `init`
 * starts clean.
 */
package com.belravel.nba.mobile.home.recycler.inlinevideoplayer

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ViewGroup

import com.belravel.common.android.ads.AdService
import com.belravel.common.android.ads.PrerollConfig
import com.belravel.common.android.analytics.AdobeManager
import com.belravel.common.android.analytics.AnalyticsAction
import com.belravel.common.android.analytics.AnalyticsManager
import com.belravel.common.android.model.MediaItem
import com.belravel.common.android.radio.RadioService
import com.belravel.common.android.util.DLog
import com.belravel.nba.mobile.rewards.LoyaltyManager
import com.belravel.nba.mobile.video.ima.ImaController
import com.belravel.nba.mobile.video.ima.ImaVideoPlayer
import com.belravel.nba.mobile.video.ima.ImaVideoPlayerActivity
import com.belravel.nba.mobile.video.ima.ImaVideoView
import com.belravel.nba.mobile.video.ima.VideoPlayerInterface

import org.akc.akcmtb.R

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * This object gets and maintains state associated
 * with play back of MediaItems
 */
object ImaInlineVideoPlayer {
    /**
     * True from `loadPrerollConfigAndPlay` until the stop method runs; `init` checks it to tear
     * down a previous video before taking the new item.
     */
    private var playing: Boolean = false
    private var mediaItem: MediaItem? = null
    private var context: Context? = null
    private var imaVideoView: ImaVideoView? = null
    private var imaVideoViewContainer: ViewGroup? = null
    private var imaController: ImaController? = null
    private var subscription: Subscription? = null
    private var prerollConfig: PrerollConfig? = null
    /**
     * Given to the controller as its ad-complete listener; it only logs.
     */
    private val onAdCompleteAction = { ->
        DLog.v(TAG, "OnAdcomplete called")
    }
    private var TAG = "IMAInlineVideoPlayer"
    /**
     * True from `init` until the first seek completes. It decides whether the seek listener starts
     * playback or treats the seek as a user scrub.
     */
    private var initialSeek : Boolean = true

    // Behaviors supplied through the setters
    private lateinit var onPauseAction: () -> (Unit)
    /**
     * These lateinit callbacks must all be set through the setters before playback or the stop
     * method runs, because invoking one that was never set throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var showFullScreenToggleAction: () -> (Unit)
    private lateinit var hideFullScreenToggleAction: () -> (Unit)
    private lateinit var showSpinnerAction: () -> (Unit)
    private lateinit var hideSpinnerAction: () -> (Unit)

    // Reporting thread
    private var reportThread: ProgressReportingThread? = null

    /**
     * Stops any current video with `isVideoPlaybackComplete` false, so its position is saved,
     * before replacing `mediaItem` and `context`. Returns this so the setters can be chained.
     */
    fun init(mediaItem: MediaItem, context: Context) : ImaInlineVideoPlayer {
        if(playing)
            stopVideoPlayBackAndReleaseResources(false)

        if(radioServiceIsRunning(context))
            context.stopService(Intent(context, RadioService::class.java))

        this.mediaItem = mediaItem
        this.context = context
        this.initialSeek = true
        return this
    }

    /**
     * `configureVideoView` registers callbacks on this view right away, so the spinner and toggle
     * behaviors they call should be set before the view prepares.
     */
    fun setVideoView(imaVideoView: ImaVideoView): ImaInlineVideoPlayer {
        this.imaVideoView = imaVideoView
        configureVideoView()
        return this
    }

    fun setVideoViewContainer(imaVideoViewContainer: ViewGroup): ImaInlineVideoPlayer {
        this.imaVideoViewContainer = imaVideoViewContainer
        return this
    }


    /**
     * Reads `context`, `imaVideoView` and `imaVideoViewContainer`, so `init`, `setVideoView` and
     * `setVideoViewContainer` must run first. On content completion it stops with
     * `isVideoPlaybackComplete` true, which resets the saved position to 0.
     */
    fun initImaController(): ImaInlineVideoPlayer {
        imaController = ImaController(context, imaVideoView, imaVideoViewContainer)
        imaController?.setAnalyticsData(mediaItem?.resourceMajor, mediaItem?.resourceMinor)
        imaController?.setOnContentCompleteListener(object : ImaVideoPlayer.OnContentCompleteListener {
            override fun onContentComplete() {
                stopVideoPlayBackAndReleaseResources(true)
            }
        })
        imaController?.setOnAdCompleteListener(onAdCompleteAction)
        imaController?.setContentVideo(mediaItem?.url)
        return this
    }

    fun setOnPauseBehavior(behavior: () -> Unit): ImaInlineVideoPlayer {
        onPauseAction = behavior
        return this
    }

    fun setShowSpinnerBehavior(behavior: () -> Unit): ImaInlineVideoPlayer {
        showSpinnerAction = behavior
        return this
    }

    fun setHideSpinnerBehavior(behavior: () -> Unit): ImaInlineVideoPlayer {
        hideSpinnerAction = behavior
        return this
    }

    fun setShowFullScreenToggleBehavior(behavior: () -> Unit): ImaInlineVideoPlayer {
        showFullScreenToggleAction = behavior
        return this
    }

    fun setHideFullScreenToggleBehavior(behavior: () -> Unit): ImaInlineVideoPlayer {
        hideFullScreenToggleAction = behavior
        return this
    }

    fun configureVideoView() {
        // add player call backs
        imaVideoView?.addPlayerCallback(object : VideoPlayerInterface.PlayerCallback {
            override fun onPlay() {
                DLog.v(TAG, "PlayerCallback.onPlay called")
            }

            override fun onCompleted() {
                DLog.v(TAG,"PlayerCallback.onCompleted called")
            }

            override fun onError() {
                DLog.v(TAG,"PlayerCallback.onError called")
                hideSpinnerAction()
            }

            override fun onPrepared() {
                DLog.v(TAG,"PlayerCallback.onPrepared called")
                hideSpinnerAction()

                // Resumes only once the controller reports the ad finished. The position is read
                // from the `buildKey` entry, defaulting to 0, and the seek then fires the
                // seek-complete listener below.
                if(imaController != null && mediaItem != null && imaVideoView != null
                        && imaController?.adFinishedPlaying!!) {
                    // seek to last position of previous play back
                    val sharedPreference = PreferenceManager.getDefaultSharedPreferences(context)
                    val seekTo = sharedPreference.getInt(buildKey(), 0)
                    imaVideoView?.seekTo(seekTo)
                }
            }
        })

        imaVideoView?.setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener {
            DLog.v(TAG,"Seek complete")

            // The first seek after `init` starts playback, shows the fullscreen toggle, registers
            // `VOD_BEGIN` and starts the reporting thread, which also counts a play toward the
            // preroll interval. Later seeks only make the thread realign its next milestone and
            // end the heartbeat seek.
            if(initialSeek) {
                // Analytics update
                AdobeManager.trackHeartbeatVideoLoad(mediaItem!!.resourceMajor, mediaItem!!.title,
                        mediaItem!!.adobeAnalyticsId, imaVideoView!!.duration.toDouble(), mediaItem!!.publisher);
                AdobeManager.setHeartbeatChannel(mediaItem?.ad_channel);

                imaVideoView?.play()
                // Cleared after the first seek so later seeks take the else branch.
                initialSeek = false
                showFullScreenToggleAction()

                registerAnalyticsAction(AnalyticsAction.ActionType.VOD_BEGIN)
                startReportThread()
            }
            else {
                reportThread?.onSeekComplete()
                AdobeManager.trackHeartbeatVideoSeekEnd();
            }
        })
    }


    /**
     * Does nothing while `prerollConfig` is null, so it is normally reached through
     * `loadPrerollConfigAndPlay`.
     */
    fun play() {
        // Decides from the preroll config whether an ad plays before the content
        if(prerollConfig != null) {
            registerLoyaltyAnalytics()

            // Construct VideoPrerollConfig
            val videoPrerollConfig = Bundle()

            videoPrerollConfig.putString("ad unit id", prerollConfig?.ad_unit_id)
            videoPrerollConfig.putString("ad size", prerollConfig?.size)
            videoPrerollConfig.putString("channel", mediaItem?.ad_channel)
            videoPrerollConfig.putString("ad tag url", mediaItem?.ad_tag_url)

            // Uses the `channel_interval` entry for the item's `ad_channel` when the map has that
            // key, otherwise `default_interval`; either may still be null.
            val interval : Int? =
                    if(prerollConfig?.channel_interval != null) {
                        val channel_interval = prerollConfig?.channel_interval!!
                        if(channel_interval.containsKey(mediaItem?.ad_channel))
                            channel_interval.get(mediaItem?.ad_channel)
                        else
                            prerollConfig?.default_interval
                    }
                    else prerollConfig?.default_interval

            DLog.v("Preroll", "Channel = ${prerollConfig?.persist_counter} -- ${getPlaysSinceAd()}")
            DLog.v("Preroll", "Channel = ${mediaItem?.ad_channel} with interval ${interval}")

            // Content plays without an ad in four cases: the interval is null or 0; the counter
            // persists and plays are below `initial_grace_period`; or plays is not a multiple of
            // the interval, unless the counter persists and plays equals the grace period exactly.
            // Example with interval 3: a persistent counter with grace 2 skips plays 0 and 1,
            // shows the ad at 2 and 3, skips 4 and 5, and shows it at 6. A non-persistent counter
            // shows it at 0, 3 and 6.
            if(interval == null
                    || (interval == 0
                    || (prerollConfig?.persist_counter!! && getPlaysSinceAd() < prerollConfig?.initial_grace_period!!)
                    || ((!prerollConfig?.persist_counter!! || getPlaysSinceAd() != prerollConfig?.initial_grace_period!!)
                    && getPlaysSinceAd() % interval != 0)))
            {
                // No preroll: play the content directly
                imaVideoView?.setVideoPath(mediaItem?.url)
            }
            else {
                // Set the Ad Data (determined from server side API) and play
                imaController?.setAdData(videoPrerollConfig)
                // Here the controller is given the ad data bundle and starts playback itself.
                imaController?.play()
            }
        }
    }

    /**
     * Shows the spinner and sets `playing` before the config arrives, so a stop during the fetch
     * still unsubscribes. The config is fetched on the io scheduler and delivered on the main
     * thread. An error only hides the spinner and leaves `playing` true.
     */
    fun loadPrerollConfigAndPlay() {
        showSpinnerAction()
        playing = true

        subscription = AdService.getPrerollConfigObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { playerConfig ->
                            DLog.v(TAG, "onNext action called for preroll")
                            prerollConfig = playerConfig
                            play()
                        },
                        { error ->
                            DLog.v(TAG, "onError action called for preroll")
                            hideSpinnerAction()
                        },
                        { DLog.v(TAG, "onComplete action called for preroll") }
                )
    }

    /**
     * With `isVideoPlaybackComplete` true it stores 0 as the resume position. With false it stores
     * the controller's position only when that is above 0, so an earlier saved value is otherwise
     * kept. It then hides the toggle, runs the pause behavior, stops reporting and the heartbeat,
     * and stops playback.
     */
    fun stopVideoPlayBackAndReleaseResources(isVideoPlaybackComplete: Boolean) {
        DLog.v(TAG, "On destroy called for ImaInlineVideoPlayer +" + mediaItem?.id)

        if(imaController != null) {
            if(isVideoPlaybackComplete) {
                // Finished videos start from the beginning at their next click
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putInt(buildKey(), 0).apply()
            }
            // Record values of current media item for retrieval at its next click
            else if(imaController?.getCurrentPosition()!! > 0) {
                val editor = PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                editor.putInt(buildKey(), imaController?.getCurrentPosition()!!).apply()
            }
        }

        hideFullScreenToggleAction()
        // Perform the on pause action set through setOnPauseBehavior
        onPauseAction()

        // Records a preroll abort only when an ad is still unfinished and was not left by a click.
        if (imaController != null && !imaController?.adFinishedPlaying!! && !imaController?.adClickedAndNotResumed!!)
            imaController?.registerAnalyticsAction(AnalyticsAction.ActionType.AD_PREROLL_ABORT)

        stopReportThread()

        AdobeManager.trackHeartbeatVideoUnload();

        imaController?.pause()
        imaVideoView?.stopPlayback()
        subscription?.unsubscribe()

        // Nulling `imaVideoView` also ends the reporting thread's loop, which checks it on every
        // tick.
        imaVideoView = null
        imaController = null
        imaVideoViewContainer = null
        context = null
        mediaItem = null
        playing = false
    }

    fun isPlaying(): Boolean {
        return playing
    }

    fun getPlayingMediaItemId(): String? {
        return mediaItem?.id
    }

    /**
     * When `persist_counter` is set, the count lives in a private preferences file and survives
     * restarts; otherwise it is the static `PLAYS_SINCE_AD` shared with `ImaVideoPlayerActivity`.
     * Needs `prerollConfig`, and in the persisted case `context`, to be non-null.
     */
    fun getPlaysSinceAd() : Int {
        if(prerollConfig!!.persist_counter)
            return context!!.getSharedPreferences("Video player preroll config pref file ", Context.MODE_PRIVATE)
                    .getInt("Video player preroll played count", 0)
        else
            return ImaVideoPlayerActivity.PLAYS_SINCE_AD
    }

    /**
     * The static counter always increases. The persisted one increases as well when
     * `persist_counter` is set, and is written synchronously with `commit`.
     */
    fun incrementPlaysSinceAd() {
        ImaVideoPlayerActivity.PLAYS_SINCE_AD++
        if(prerollConfig!!.persist_counter)
            context!!.getSharedPreferences("Video player preroll config pref file ", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("Video player preroll played count", getPlaysSinceAd() + 1)
                    .commit()
    }

    // Helper Methods
    internal fun buildKey(): String {
        // Title followed by id forms the per-item preference key for the resume position.
        return if(mediaItem != null) mediaItem!!.title + mediaItem!!.id
        else ""
    }

    /**
     * Registers only when an analytics session exists, and returns early once `context` has been
     * nulled by a stop.
     */
    fun registerAnalyticsAction(type: AnalyticsAction.ActionType) {
        if(AnalyticsManager.hasCurrentSession()) {
            val session = AnalyticsManager.currentSession
            val major = context?.resources?.getString(R.string.analytics_res_major_inline_video) ?: return
            AnalyticsManager.registerAction(session.getEvent(type, major, mediaItem?.id, null, null))
        }
    }

    /**
     * Any running thread is interrupted first, so only one reports at a time; each start counts as
     * one play for the preroll interval.
     */
    internal fun startReportThread() {
        if(reportThread != null)
            stopReportThread()

        incrementPlaysSinceAd()
        reportThread = ProgressReportingThread()
        reportThread!!.start()
    }

    private fun stopReportThread() {
        if(reportThread != null) {
            reportThread?.interrupt()
            reportThread = null
        }
    }

    /**
     * Only 25, 50 and 75 map to milestone types; any other value, including 100, maps to
     * `VOD_BEGIN`.
     */
    private fun getActionTypeFromPercent(percent: Int): AnalyticsAction.ActionType {
        when(percent) {
            25 ->  return AnalyticsAction.ActionType.VOD_25
            50 -> return AnalyticsAction.ActionType.VOD_50
            75 -> return AnalyticsAction.ActionType.VOD_75
            else -> return AnalyticsAction.ActionType.VOD_BEGIN
        }
    }

    /**
     * A nested class, not an inner one, that still reads the singleton's `imaVideoView` directly
     * and polls it every `updatePeriodMillis` milliseconds.
     */
    class ProgressReportingThread : Thread() {
        companion object {
            internal var updatePeriodMillis: Long = 500
        }

        /**
         * Progress as a percentage of duration, from 0 to 100.
         */
        private var current_percent: Double = 0.0 //percent value

        /**
         * The next milestone to report, always a multiple of 25.
         */
        private var next_report_percent = 25
        private val progress_report_increment = 25
        private var reportMap: HashMap<Int, Boolean>? = null
        /**
         * False while `onSeekComplete` recomputes the milestone, so the polling loop skips
         * reporting during that window.
         */
        private var report = true

        /**
         * Runs on a user seek and recomputes `next_report_percent` from the new position, then
         * updates the heartbeat playback time.
         */
        fun onSeekComplete() {
            if(imaVideoView != null) {
                report = false
                next_report_percent = 25
                current_percent = (imaVideoView!!.currentPosition.toDouble() / imaVideoView!!.duration) * 100

                // Advances to the first multiple of 25 at or above the position. For example, at
                // 60% it goes from 25 to 50 to 75 and stops.
                while (current_percent > next_report_percent && current_percent < 100)
                    next_report_percent += progress_report_increment

                report = true
                AdobeManager.updateHeartbeatPlaybackTime(imaVideoView!!.currentPosition)
            }
        }

        override fun run() {
            DLog.v(TAG,"ProgressReportingThread started")
            // Holds the milestones already sent, so seeking back below one cannot report it twice.
            reportMap = HashMap<Int, Boolean>()

            // The loop ends on interrupt or once `imaVideoView` has been nulled by a stop.
            while (imaVideoView != null) {
                try {
                    Thread.sleep(ImaInlineVideoPlayer.ProgressReportingThread.updatePeriodMillis)
                } catch (e: InterruptedException) {
                    return
                }

                if (imaVideoView == null)
                    return

                var isPlaying = false
                try {
                    current_percent = (imaVideoView!!.currentPosition.toDouble() / imaVideoView!!.duration) * 100
                    isPlaying = imaVideoView!!.isPlaying()
                }
                catch(e: Exception) {
                    DLog.v(TAG, "EXCEPTION caught in ProgressReportingThread")
                    e.printStackTrace()
                }

                DLog.v(TAG, "Reporting thread setData: Is playing: " + isPlaying + " current progress: " + current_percent + " next setData: " + next_report_percent)
                // Handles at most one milestone per tick, and only while playing. For example, at
                // 80% with next 75 it reports `VOD_75` and moves next to 100, which never matches
                // because progress must stay below 100.
                if (isPlaying && report && current_percent > next_report_percent && current_percent < 100) {
                    if (!reportMap!!.containsKey(next_report_percent)) {
                        DLog.v(TAG, "REPORT " + next_report_percent)
                        registerAnalyticsAction(getActionTypeFromPercent(next_report_percent))
                        reportMap!!.put(next_report_percent, true)
                    }

                    next_report_percent += progress_report_increment
                }
                // The heartbeat playback time is updated every tick, whether or not a milestone
                // was reported.
                imaVideoView?.currentPosition?.let { AdobeManager.updateHeartbeatPlaybackTime(it) }
            }
        }
    }

    /**
     * Picks the loyalty action type by comparing `resourceMajor` with four string resources; an
     * item matching none reports nothing. Called from `play` only when a preroll config exists.
     */
    private fun registerLoyaltyAnalytics() {
        if(context != null) {
            val NBA_VOD = context!!.resources.getString(R.string.analytics_res_major_video_vod)
            val NBA_LIVE = context!!.resources.getString(R.string.analytics_res_major_live_media_video)
            val NBA_LIVE_PLAY = context!!.getString(R.string.analytics_res_major_video_live_play)
            val NBA_REPLAY_PLAY = context!!.getString(R.string.analytics_res_major_video_replay_play)

            if (mediaItem != null) {
                if(mediaItem!!.resourceMajor == NBA_VOD) {
                    LoyaltyManager.reportAction(context, LoyaltyManager.UserAction(
                            LoyaltyManager.UserActionType.PLAY_VIDEO,
                            mediaItem!!.title, mediaItem!!.resourceMinor))
                } else if(mediaItem!!.resourceMajor == NBA_LIVE) {
                    LoyaltyManager.reportAction(context, LoyaltyManager
                            .UserAction(LoyaltyManager.UserActionType.LIVE_MEDIA,
                                    mediaItem!!.title, mediaItem!!.resourceMinor))
                } else if(mediaItem!!.resourceMajor == NBA_LIVE_PLAY) {
                    LoyaltyManager.reportAction(context, LoyaltyManager
                            .UserAction(LoyaltyManager.UserActionType.LIVE_ANGLE,
                                    mediaItem!!.title, mediaItem!!.resourceMinor))
                } else if(mediaItem!!.resourceMajor == NBA_REPLAY_PLAY) {
                    LoyaltyManager.reportAction(context, LoyaltyManager
                            .UserAction(LoyaltyManager.UserActionType.WATCH_REPLAY,
                                    mediaItem!!.title, mediaItem!!.resourceMinor))
                }
            }
        }
    }

    /**
     * Scans the running services for the `RadioService` class name. A null context or a missing
     * `ActivityManager` yields false.
     */
    private fun radioServiceIsRunning(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

        if (manager != null) {
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (RadioService::class.java.name == service.service.className) {
                    return true
                }
            }
        }
        return false
    }
}
