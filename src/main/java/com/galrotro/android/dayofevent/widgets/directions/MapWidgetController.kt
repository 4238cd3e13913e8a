/*
 * Runs a map widget that shows a pin at the event location, the user's position and a route or
 * straight dotted line for the chosen transit type. The host calls bind, setDirections and
 * setMapView, then acts as the lifecycle owner; ON_CREATE starts async map loading and onMapReady
 * publishes the styled map to a relay. Once location permission is granted, initLocationSequence
 * starts location tracking and unlocks canNavigate together with mapSettled(true). After that,
 * transit type requests fetch routes through the interactor, cached for one minute per type, and
 * report travel times to the listener before drawing and moving the camera. unbind emits
 * hostUnbound, which ends every stream built with the local autoDispose helpers.
 */
package com.galrotro.android.dayofevent.widgets.directions

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.mapbox.android.core.location.LocationEngine
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineRequest
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.services.android.navigation.ui.v5.route.NavigationMapRoute
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.mapbox.MapboxInitializer
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Registers with the host's lifecycle so it can forward lifecycle events to the MapView, location
 * component and route, and receives the loaded map through OnMapReadyCallback.
 */
internal class MapWidgetController(
    private val interactor: MapWidgetInteractor,
    private val locationClient: MapWidgetLocationClient,
    private val networkStatusService: NetworkStatusService,
    private val rxSchedulerFactory: RxSchedulerFactory2
) : LifecycleObserver, OnMapReadyCallback {

    companion object {
        const val CAMERA_ANIMATION_DURATION: Int = 500

        /**
         * Zoom applied in onMapReady when the camera is first centred on the destination.
         */
        private const val DEFAULT_CAMERA_ZOOM = 12.0
        /**
         * Layer, source and image IDs are shared by drawPin, drawDottedLineToRoute and
         * removeDottedLine, so repeated draws find and update the same objects in the style.
         */
        private const val PIN_LAYER = "pin_layer"
        private const val PIN_SOURCE = "pin_source"
        private const val MAP_PIN_IMAGE = "sg_map_pin"
        private const val DOTTED_LINE_SOURCE = "dotted_line"
        private const val TRANSIT_ROUTE_LAYER = "transit_route"
        /**
         * Car and walking routes whose truncated kilometre distance is below this are drawn as
         * Mapbox routes; anything at or above it falls back to the dotted line.
         */
        private const val MAX_ROUTE_DISTANCE_KM = 643
        /**
         * Request code that onRequestPermissionsResult matches against.
         */
        private const val REQUEST_ACCESS_FINE_LOCATION = 0
        /**
         * Two-thread pool used for the debounce and delay steps and as the subscribe thread for
         * route lookups.
         */
        private val WORK_SCHEDULER: Scheduler = Schedulers.from(Executors.newFixedThreadPool(2))
        /**
         * 60_000 ms; getRouteMaybe refetches a route once its stored timestamp is at least this
         * old.
         */
        private val DIRECTIONS_CACHE_TIME = TimeUnit.MINUTES.toMillis(1)

        /**
         * Converts the directions coordinates to a LatLng, used as camera target, pin position and
         * route destination.
         */
        private fun WidgetsResponse.Widget.Directions.Data.mapboxLatLong(): LatLng =
            with(location.coordinates) {
                LatLng(lat, lon)
            }

        /**
         * Public transit has no Mapbox profile here, so it returns null; getRouteMaybe sends that
         * type to the Google source.
         */
        fun TransitType.toDirectionsCriteria(): String? = when (this) {
            TransitType.CAR -> DirectionsCriteria.PROFILE_DRIVING_TRAFFIC
            TransitType.WALKING -> DirectionsCriteria.PROFILE_WALKING
            TransitType.PUBLIC_TRANS -> null
        }

        @VisibleForTesting
        internal fun Long.toKilometers(): Long = this / 1000
    }

    internal var listener: Listener? = null
    private var host: MapWidgetControllerHost? = null
    internal var locationEngine: LocationEngine? = null
    internal var locationComponent: LocationComponent? = null
    internal var mapRoute: NavigationMapRoute? = null
    /**
     * Starts as None, so getMapView returns null until setMapView; destroy resets it to None.
     */
    private val mapViewRelay = BehaviorRelay.createDefault<Option<MapView>>(None)
    /**
     * Has no initial value, so getMapboxMap is null until the style has loaded in onMapReady;
     * mapboxMap() waits for the first defined value.
     */
    private val mapboxMapRelay = BehaviorRelay.create<Option<MapboxMap>>()
    /**
     * Latest route per transit type with the epoch millis it was stored; a new result for a type
     * replaces its entry.
     */
    private val transitDirectionsMap = ConcurrentHashMap<TransitType, Pair<MapRoute, Long>>()
    /**
     * Accumulated through updateTransitTimes and handed to the listener after every change.
     */
    var transitTimes = TransitTimes(car = None, walking = None, publicTrans = None)
        private set

    /**
     * Type last applied by the routes pipeline; the reconnect pipeline reuses it to redraw.
     */
    var currentTransitType: TransitType = TransitType.CAR
        private set
    private val updateTransitTypeRequests = PublishRelay.create<TransitType>()
    private val navigateToRouteRequests = PublishRelay.create<Pair<Option<MapRoute>, TransitType>>()
    private val bindCameraRequests = PublishRelay.create<Option<MapRoute>>()
    /**
     * A BehaviorRelay so canNavigate, built later in subscribe, still sees an init that fired
     * earlier; only the first value is ever used.
     */
    private val initNavigationRouteRequests = BehaviorRelay.create<Unit>()
    /**
     * Starts false; only a change to true lets the map count as ready.
     */
    private val mapSettled = BehaviorRelay.createDefault(false)
    /**
     * A PublishRelay, so only streams already subscribed when unbind runs are ended by it.
     */
    private val hostUnbound = PublishRelay.create<Unit>()
    /**
     * Keeps the last fix so the location pipeline created by a later bind still receives it.
     */
    private val locationChanges = BehaviorRelay.create<Location>()

    /**
     * Must be set through setDirections before onMapReady or the first location fix, otherwise
     * Kotlin throws UninitializedPropertyAccessException on read.
     */
    private lateinit var directions: WidgetsResponse.Widget.Directions.Data
    /**
     * Route origin, written by the location pipeline and by the engine's last-location callback.
     */
    private var currentLocation: Point? = null
    /**
     * Route destination, set only in onLocationFound from the directions coordinates, so it stays
     * null until the first fix.
     */
    private var destination: Point? = null

    /**
     * Emits whenever a location is found while a map view is set.
     */
    private val locationFound = BehaviorRelay.create<Unit>()
    /**
     * Ten-second update interval at balanced power, shared by onResume and initLocationEngine.
     */
    private val locationEngineRequest =
        LocationEngineRequest.Builder(10_000L)
            .setPriority(LocationEngineRequest.PRIORITY_BALANCED_POWER_ACCURACY)
            .build()

    /**
     * Attaches the host and listener and starts all subscriptions
     */
    fun bind(
        host: MapWidgetControllerHost,
        listener: Listener
    ) {
        // The host must be stored first because the lines below and subscribe read it through
        // this.host.
        this.host = host
        this.listener = listener
        getMapView()?.run {
            // Removing before adding keeps the controller registered only once when a map view
            // already exists.
            this@MapWidgetController.host?.owner?.lifecycle?.removeObserver(this@MapWidgetController)
            this@MapWidgetController.host?.owner?.lifecycle?.addObserver(this@MapWidgetController)
        }

        // Each call builds a fresh set of pipelines; earlier ones stop only when unbind emits
        // hostUnbound.
        subscribe()
    }

    /**
     * Detaches the host and listener. All subscriptions tied to the host stop.
     */
    fun unbind() {
        // Clearing the listener first means any callbacks still in flight hit listener?.… and do
        // nothing.
        host = null
        listener = null
        hostUnbound.accept(Unit)
    }

    fun subscribe() {
        // distinctUntilChanged plus filter lets only a switch to true through, so true, false,
        // true counts twice while true, true counts once.
        val mapReady = mapSettled
            .distinctUntilChanged()
            .filter { it }

        // Nothing can navigate until the map has reported settled as true at least once and the
        // first navigation-route init has arrived. take(1) keeps later init requests from emitting
        // again. replay(1).refCount() lets all subscribers use one upstream and hands the latest
        // emission to later subscribers, so initMapRoute runs once per emission instead of once
        // per subscriber.
        val canNavigate =
            Observables.combineLatest(mapReady, initNavigationRouteRequests.take(1))
                .doOnNext { initMapRoute() }
                .replay(1)
                .refCount()

        // Pairs each transit request with the latest canNavigate, drops it without location
        // permission, ignores a repeat of the same type and keeps only the last of a burst: CAR
        // then WALKING 100 ms apart yields only WALKING after 250 ms.
        val routes =
            Observables.combineLatest(updateTransitTypeRequests, canNavigate)
                .observeOn(WORK_SCHEDULER)
                .map { it.first }
                .filter { hasRequiredPermissions() }
                .distinctUntilChanged()
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(rxSchedulerFactory.main())

        // On the main thread: signals loading, records the type and starts the lookup whose result
        // comes back through navigateToRouteRequests.
        routes
            .autoDispose()
            .subscribe { transitType ->
                listener?.onLoadingStart()
                currentTransitType = transitType
                navigateToRoute(transitType)
            }

        // switchMap with a 300 ms delay means a newer result arriving within that time cancels the
        // older one, so only the last is drawn.
        Observables.combineLatest(canNavigate, navigateToRouteRequests)
            .observeOn(WORK_SCHEDULER)
            .map { it.second }
            .switchMap {
                // Hand each route over after a short delay
                Observable.just(it)
                    .delay(300, TimeUnit.MILLISECONDS)
            }
            .observeOn(rxSchedulerFactory.main())
            .autoDispose()
            .subscribe { (route, transitType) ->
                listener?.onLoadingFinish()
                // Only a Mapbox car or walking route with known distance under the limit is drawn
                // as a route; every other case hides the route line and arrow and draws the
                // straight dotted line instead.
                when (route) {
                    is Some -> {
                        when (val innerRoute = route.t) {
                            is MapRoute.Mapbox -> {
                                when (transitType) {
                                    // Public transit shows the dotted line even when the route
                                    // came back as a Mapbox route.
                                    TransitType.PUBLIC_TRANS -> {
                                        mapRoute!!
                                            .run {
                                                updateRouteVisibilityTo(false)
                                                updateRouteArrowVisibilityTo(false)
                                            }
                                        drawDottedLineToRoute()
                                    }
                                    TransitType.CAR, TransitType.WALKING -> {
                                        // Example: 12_500 m gives 12 km and the route is drawn;
                                        // 700_000 m gives 700 km and the dotted line is shown; a
                                        // null distance also shows the dotted line.
                                        val distanceKm = innerRoute.distanceMeters?.toKilometers()
                                        if (distanceKm != null && distanceKm < MAX_ROUTE_DISTANCE_KM) {
                                            removeDottedLine()
                                            mapRoute!!
                                                .run {
                                                    addRoutes(listOf(innerRoute.data))
                                                }
                                        } else {
                                            mapRoute!!
                                                .run {
                                                    updateRouteVisibilityTo(false)
                                                    updateRouteArrowVisibilityTo(false)
                                                }
                                            drawDottedLineToRoute()
                                        }
                                    }
                                }
                            }
                            is MapRoute.Google -> {
                                mapRoute!!
                                    .run {
                                        updateRouteVisibilityTo(false)
                                        updateRouteArrowVisibilityTo(false)
                                    }
                                drawDottedLineToRoute()
                            }
                        }
                    }
                    is None -> {
                        mapRoute!!
                            .run {
                                updateRouteVisibilityTo(false)
                                updateRouteArrowVisibilityTo(false)
                            }
                        drawDottedLineToRoute()
                    }
                }
                // The camera is refitted after every result, whether or not a route was found.
                bindCameraToRoute(route)
            }

        // Moves the camera only after navigation is possible, a route was requested and a map has
        // loaded; mapboxMap() yields only the first map it finds, so this stream keeps using that
        // instance.
        Observables.combineLatest(
            canNavigate,
            bindCameraRequests,
            mapboxMap().toObservable()
        )
            .observeOn(rxSchedulerFactory.main())
            .autoDispose()
            .subscribe { (_, route, mapboxMap) ->
                getMapView()
                    ?.run { context }
                    ?.let { context ->
                        MapCameraAnimator.bindCameraToRoute(context, mapboxMap, route, getStraightLineString())
                    }
            }

        // Location fixes pass only while a map view is set; each stores the origin, refreshes the
        // destination pin and marks the location as found.
        Observables.combineLatest(locationChanges, mapViewRelay)
            .filter { (_, mapView) -> mapView.isDefined() }
            .map { (location, _) -> location }
            .observeOn(rxSchedulerFactory.main())
            .autoDispose()
            .subscribe {
                currentLocation = Point.fromLngLat(it.longitude, it.latitude)
                onLocationFound()
                locationFound.accept(Unit)
            }

        // combineLatest re-emits on every source, so this runs on each connected status and on
        // every later location fix once canNavigate has fired; the route cache keeps repeated
        // lookups within a minute from hitting the interactor.
        Observables.combineLatest(
            networkStatusService.statusUpdates()
                .filter { it.isConnected },
            locationFound,
            canNavigate
        )
            .observeOn(rxSchedulerFactory.main())
            .autoDispose()
            .subscribe {
                // Without an origin there is nothing to route from, so only the travel-time
                // lookups below run.
                if (currentLocation != null) {
                    navigateToRoute(currentTransitType)
                }

                /**
                 * Whenever a network connection comes back we want to find new routes.
                 */
                findRoute(TransitType.CAR)
                // These lookups pass no callbacks, so they only fill the cache and transit times
                // without drawing anything.
                findRoute(TransitType.WALKING)
            }
    }

    /**
     * The view is published before initMap so the ON_CREATE handler, possibly replayed at once
     * when the observer is added, already finds it.
     */
    fun setMapView(mapView: MapView) {
        mapViewRelay.accept(mapView.toOption())
        initMap()
    }

    /**
     * Needed before the map style loads, because onMapReady reads it immediately.
     */
    fun setDirections(directions: WidgetsResponse.Widget.Directions.Data) {
        this.directions = directions
    }

    /**
     * Called when the transit type is changed in the view. This will handle everything from selecting the route
     * in the UI to updating the camera bounds.
     */
    fun updateTransitType(transitType: TransitType) {
        // Ignored until canNavigate has fired, because the routes pipeline combines with it.
        updateTransitTypeRequests.accept(transitType)
    }

    /**
     * Initializes the map view
     */
    private fun initMap() {
        // Does nothing without a bound host, so bind should come before setMapView for the map to
        // initialise.
        host?.let {
            val context = it.maybeContext
            // Throws if the host has no context.
            MapboxInitializer.init(context!!)
            // A lifecycle that is already past CREATE replays the missed events to a newly added
            // observer, and an observer already registered is not added twice.
            it.owner.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // No saved instance state is passed to the map view.
        getMapView()?.onCreate(null)
        // Loading finishes in onMapReady.
        getMapView()?.getMapAsync(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        getMapView()?.onStart()
        // Both are null until the location sequence and canNavigate have created them.
        locationComponent?.onStart()
        mapRoute?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        getMapView()?.onResume()
        // Rechecked on every resume so a permission granted in settings is picked up.
        handleLocationPermissions()
        // Resumes updates removed in onPause; null until initLocationEngine has run.
        locationEngine?.requestLocationUpdates(locationEngineRequest, locationEngineCallback, null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        getMapView()?.onPause()
        // The same callback instance is passed so the engine can match and remove it.
        locationEngine?.removeLocationUpdates(locationEngineCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Location and route are stopped before the map view they draw on.
        locationComponent?.onStop()
        mapRoute?.onStop()
        getMapView()?.onStop()
    }

    fun onDestroyView() {
        // Not a lifecycle handler, so the host must call it itself when its view is destroyed.
        destroy()
    }

    private fun destroy() {
        // Removing the observer first stops further lifecycle callbacks into the objects being
        // torn down.
        host?.owner?.lifecycle?.removeObserver(this)
        locationComponent?.isLocationComponentEnabled = false
        locationEngine?.removeLocationUpdates(locationEngineCallback)
        // Nulling the engine, component and route lets initLocationEngine, initLocationLayer and
        // initMapRoute create new ones for the next map view.
        locationEngine = null
        locationComponent = null
        mapRoute?.run {
            updateRouteVisibilityTo(false)
            updateRouteArrowVisibilityTo(false)
        }
        mapRoute = null
        getMapView()?.onDestroy()
        // Setting both relays to None makes getMapView and getMapboxMap return null and makes
        // mapboxMap() wait for the next loaded map; hostUnbound is not emitted here.
        mapboxMapRelay.accept(None)
        mapViewRelay.accept(None)
    }

    fun onLowMemory() {
        getMapView()?.onLowMemory()
    }

    /**
     * Called when the map is finished loading
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        // The map is published only inside the style callback, so every mapboxMap() consumer can
        // rely on a loaded style.
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") {
            mapboxMapRelay.accept(mapboxMap.toOption())
            mapboxMap.run {
                // Gestures are off, so the camera moves only through the code below and
                // MapCameraAnimator.
                uiSettings.setAllGesturesEnabled(false)
                cameraPosition = CameraPosition.Builder(cameraPosition)
                    .target(directions.mapboxLatLong())
                    .zoom(DEFAULT_CAMERA_ZOOM)
                    .build()
                // The pin goes on the destination before any location is known.
                setCurrentMarkerPosition(currentLatLng = directions.mapboxLatLong())
            }

            /**
             * The map view can be initialized before the permissions have been confirmed. In this case we
             * need to check if permissions have been granted or not and trigger the permission request flow
             */
            handleLocationPermissions()
        }
    }

    /**
     * Reports onRequiredPermissionsNotGranted whenever any of the three is missing, so a resume
     * before the style loads reports it even if the permission is held.
     */
    private fun handleLocationPermissions() {
        if (hasRequiredPermissions() && getMapView() != null && getMapboxMap() != null) {
            initLocationSequence()
        } else {
            listener?.onRequiredPermissionsNotGranted()
        }
    }

    /**
     * Only fine location is requested, with the code checked in onRequestPermissionsResult.
     */
    fun requestPermissions() {
        host?.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_ACCESS_FINE_LOCATION
        )
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        onPermissionGranted: () -> Unit
    ) {
        when (requestCode) {
            // Any granted entry counts; other request codes are ignored.
            REQUEST_ACCESS_FINE_LOCATION -> if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                onPermissionGranted()
                initLocationSequence()
            }
        }
    }

    /**
     * Returns false when no host or context is bound.
     */
    fun hasRequiredPermissions(): Boolean {
        return host?.maybeContext?.let { context ->
            PermissionChecker.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED
        } ?: false
    }

    /**
     * The engine is created before the layer so the component's activation reads a non-null
     * engine, and the last step unlocks canNavigate.
     */
    private fun initLocationSequence() {
        initLocationEngine()
        initLocationLayer()
        initNavigationRouteRequests.accept(Unit)
    }

    private fun initLocationEngine() {
        // The client's last location is subscribed until the owner's ON_PAUSE.
        locationClient.permissionGranted()
        val lastLocation = locationClient.lastLocation()
        lastLocation.`as`(
            AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(host?.owner, Lifecycle.Event.ON_PAUSE))
        )
            .subscribe { onLocationChanged(it) }

        // The engine is created once per view and immediately starts updates and asks for a last
        // known fix; failures are ignored.
        if (locationEngine == null) {
            locationEngine =
                LocationEngineProvider.getBestLocationEngine(host?.maybeContext!!)
                    .apply {
                        requestLocationUpdates(locationEngineRequest, locationEngineCallback, null)
                        getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
                            override fun onSuccess(result: LocationEngineResult?) {
                                result?.lastLocation?.let {
                                    onLocationChanged(it)
                                    // Also stored directly so a route origin exists even when the
                                    // location pipeline has no map view yet.
                                    currentLocation = Point.fromLngLat(it.longitude, it.latitude)
                                }
                            }

                            override fun onFailure(exception: Exception) {
                                // no-op
                            }
                        })
                    }
        }
    }

    /**
     * Creates the location component once per view; activation waits for the style through
     * getStyle.
     */
    private fun initLocationLayer(): Disposable {
        return mapboxMap().subscribe { mapboxMap ->
            if (locationComponent == null && getMapView() != null) {
                locationComponent = mapboxMap.locationComponent.apply {
                    getMapView()?.context?.let { context ->
                        val locationComponentOptions =
                            LocationComponentOptions.createFromAttributes(context, R.style.SgLocationComponent)

                        mapboxMap.getStyle { style ->
                            activateLocationComponent(
                                LocationComponentActivationOptions.Builder(context, style)
                                    .locationEngine(this@MapWidgetController.locationEngine)
                                    .locationComponentOptions(locationComponentOptions)
                                    .build()
                            )
                            // Enabled only after activation inside the style callback.
                            isLocationComponentEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Called from canNavigate's doOnNext; creates the route drawer once per map view and needs
     * both the view and the loaded map.
     */
    private fun initMapRoute(): Disposable {
        return mapboxMap()
            .subscribe { mapboxMap ->
                if (mapRoute == null) {
                    getMapView()?.let {
                        mapRoute = NavigationMapRoute(it, mapboxMap)
                    }
                }
            }
    }

    /**
     * A single shared instance so requestLocationUpdates and removeLocationUpdates refer to the
     * same callback.
     */
    private val locationEngineCallback = object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult?) {
            result?.lastLocation?.let { onLocationChanged(it) }
        }

        override fun onFailure(exception: Exception) {
            // no-op
        }
    }

    /**
     * Every location source funnels into this relay, which the location pipeline consumes.
     */
    private fun onLocationChanged(location: Location) {
        locationChanges.accept(location)
    }

    /**
     * Refreshes the destination from the directions on each fix and redraws the pin there.
     */
    private fun onLocationFound() {
        val currentLatLng = directions.mapboxLatLong()
        destination = Point.fromLngLat(currentLatLng.longitude, currentLatLng.latitude)
        setCurrentMarkerPosition(currentLatLng = currentLatLng)
    }

    /**
     * A null position leaves the pin unchanged.
     */
    private fun setCurrentMarkerPosition(currentLatLng: LatLng?) {
        currentLatLng?.let { drawPin(latLng = it) }
    }

    /**
     * Without a route drawer no lookup starts. A Maybe ends with either a route, an error or an
     * empty completion, so onLoadingFinish here fires only when no route came back; found routes
     * finish loading in the draw pipeline.
     */
    private fun navigateToRoute(transitType: TransitType) {
        mapRoute?.let {
            findRoute(
                transitType = transitType,
                onRouteFound = { route -> navigateToRouteRequests.accept(Option.just(route) to transitType) },
                onError = {
                    navigateToRouteRequests.accept(Option.empty<MapRoute>() to transitType)
                },
                onComplete = { listener?.onLoadingFinish() }
            )
        }
    }

    /**
     * Subscribes on the work pool, delivers on main and is tied to the host owner's lifecycle
     * through AutoDispose.
     */
    private fun findRoute(
        transitType: TransitType,
        onRouteFound: (MapRoute) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        getRouteMaybe(transitType)
            .subscribeOn(WORK_SCHEDULER)
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(host?.owner)))
            .subscribe(
                { route ->
                    transitDirectionsMap[transitType] = route to System.currentTimeMillis()
                    // Travel time is updated only when the route reports a duration; the store
                    // line above runs for cache hits too, so each use restarts the one-minute
                    // window.
                    route.durationSeconds?.let { duration ->
                        updateTransitTimes(data = TransitTimes.Data.Content(transitType, duration))
                    }
                    onRouteFound(route)
                },
                {
                    // A failed lookup records an error entry for that type before the caller's
                    // handler runs.
                    updateTransitTimes(TransitTimes.Data.Error(transitType))
                    onError(it)
                },
                { onComplete() }
            )
    }

    /**
     * Merges the entry through TransitTimes' plus operator and pushes the whole set to the
     * listener.
     */
    private fun updateTransitTimes(data: TransitTimes.Data) {
        transitTimes += data
        listener?.onTravelTimesUpdated(transitTimes)
    }

    private fun getRouteMaybe(transitType: TransitType): Maybe<MapRoute> {
        // A missing entry becomes a null route with time -1, which is never valid.
        val (cachedRoute, cachedTime) = transitDirectionsMap[transitType] ?: null.to(-1L)
        // Example: a route stored at time t is reused up to t + 59_999 ms and refetched from t +
        // 60_000 ms.
        val isCacheValid =
            cachedRoute != null && (System.currentTimeMillis() - cachedTime) < DIRECTIONS_CACHE_TIME
        return if (isCacheValid) {
            Maybe.just(cachedRoute)
        } else {
            val searchSource = when (transitType) {
                TransitType.CAR,
                TransitType.WALKING -> MapWidgetInteractor.Source.MAPBOX
                TransitType.PUBLIC_TRANS -> MapWidgetInteractor.Source.GOOGLE
            }
            // Throws if the host has no context; origin and destination are passed as currently
            // stored, possibly null.
            interactor.getRoute(
                source = searchSource,
                context = host?.maybeContext!!,
                transitType = transitType,
                currentLocation = currentLocation,
                destination = destination
            )
        }
    }

    /**
     * Handled by the camera pipeline in subscribe once navigation is possible.
     */
    internal fun bindCameraToRoute(route: Option<MapRoute>) {
        bindCameraRequests.accept(route)
    }

    /**
     * Reported by the host; only a switch to true affects readiness.
     */
    fun mapSettled(ready: Boolean) {
        mapSettled.accept(ready)
    }

    /**
     * The source is updated in place when present; the image and symbol layer are added only when
     * the image is missing, above the last circle layer if there is one, else on top.
     */
    private fun drawPin(latLng: LatLng): Disposable =
        mapboxMap()
            .autoDispose()
            .subscribe { mapboxMap ->
                val pinLayer =
                    mapboxMap.style
                        ?.layers
                        ?.lastOrNull { it is CircleLayer }

                val point = Point.fromLngLat(latLng.longitude, latLng.latitude)

                mapboxMap.style
                    ?.getSourceAs<GeoJsonSource>(PIN_SOURCE)
                    ?.run {
                        setGeoJson(Feature.fromGeometry(point))
                    }
                    ?: run {
                        GeoJsonSource(PIN_SOURCE)
                            .apply { setGeoJson(Feature.fromGeometry(point)) }
                            .also { jsonSource -> mapboxMap.style?.addSource(jsonSource) }
                    }

                if (mapboxMap.style?.getImage(MAP_PIN_IMAGE) == null) {
                    mapboxMap.style?.addImage(MAP_PIN_IMAGE, pinBitmap())

                    val pinLayerAbove = SymbolLayer(PIN_LAYER, PIN_SOURCE)
                        .withProperties(
                            iconImage(MAP_PIN_IMAGE),
                            iconAllowOverlap(false)
                        )
                    pinLayer
                        ?.run {
                            mapboxMap.style?.addLayerAbove(pinLayerAbove, pinLayer.id)
                        }
                        ?: kotlin.run {
                            mapboxMap.style?.addLayer(pinLayerAbove)
                        }
                }
            }

    /**
     * Renders the drawable into a bitmap of its intrinsic size; throws if there is no context or
     * drawable.
     */
    private fun pinBitmap(): Bitmap {
        return host
            ?.maybeContext
            ?.run {
                ContextCompat.getDrawable(this, R.drawable.sg_ic_pin)
            }
            ?.let { (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) DrawableCompat.wrap(it).mutate() else it) }
            ?.let { drawable ->
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                    .also { bitmap ->
                        with(Canvas(bitmap)) {
                            // Bounds span the whole canvas so the drawable fills the bitmap.
                            drawable.setBounds(0, 0, width, height)
                            drawable.draw(this)
                        }
                    }
            }!!
    }

    /**
     * Updates or creates the line source, then removes and re-adds the dotted layer under the last
     * circle layer so it stays below that layer; dashes alternate 1 and 1.8 line widths.
     */
    @VisibleForTesting
    internal fun drawDottedLineToRoute(): Disposable =
        mapboxMap()
            .autoDispose()
            .subscribe { mapboxMap ->
                val pinLayer =
                    mapboxMap.style
                        ?.layers
                        ?.lastOrNull { it is CircleLayer }

                val straightLineString = getStraightLineString()
                mapboxMap.style
                    ?.getSourceAs<GeoJsonSource>(DOTTED_LINE_SOURCE)
                    ?.run {
                        setGeoJson(Feature.fromGeometry(straightLineString))
                    }
                    ?: run {
                        GeoJsonSource(DOTTED_LINE_SOURCE)
                            .apply { setGeoJson(Feature.fromGeometry(straightLineString)) }
                            .also { jsonSource -> mapboxMap.style?.addSource(jsonSource) }
                    }

                val pinLineLayer = LineLayer(TRANSIT_ROUTE_LAYER, DOTTED_LINE_SOURCE)
                pinLineLayer
                    .setProperties(
                        lineColor(host?.maybeContext!!.getString(R.string.sg_dotted_line_color)),
                        lineOpacity(1f),
                        lineWidth(4f),
                        lineDasharray(arrayOf(1f, 1.8f)),
                        lineJoin(Property.LINE_JOIN_ROUND),
                        lineCap(Property.LINE_CAP_ROUND),
                    )

                // Removing first lets the layer be added again under the same ID.
                mapboxMap.style?.removeLayer(TRANSIT_ROUTE_LAYER)
                if (pinLayer != null) {
                    mapboxMap.style?.addLayerBelow(pinLineLayer, pinLayer.id)
                } else {
                    mapboxMap.style?.addLayer(pinLineLayer)
                }
            }

    /**
     * Two-point line from the current location to the destination; also used to frame the camera.
     */
    private fun getStraightLineString() = LineString.fromLngLats(listOf(currentLocation, destination))

    @VisibleForTesting
    internal fun removeDottedLine(): Disposable {
        return mapboxMap()
            .subscribe { mapboxMap ->
                mapboxMap.style?.removeLayer(TRANSIT_ROUTE_LAYER)
            }
    }

    /**
     * Emits the current map once one is loaded and then completes; waits if none is loaded yet and
     * ends empty when unbind runs.
     */
    private fun mapboxMap(): Maybe<MapboxMap> =
        mapboxMapRelay.filter { it.isDefined() }
            .filter { getMapboxMap() != null }
            .map { getMapboxMap()!! }
            .firstElement()
            .autoDispose()

    /**
     * Null before setMapView and after destroy.
     */
    internal fun getMapView() = mapViewRelay.value?.orNull()
    private fun getMapboxMap() = mapboxMapRelay.value?.orNull()

    /**
     * Ends the Maybe at the first hostUnbound emission, so an unbind stops pending map work.
     */
    private fun <T> Maybe<T>.autoDispose(): Maybe<T> =
        takeUntil(hostUnbound.firstElement())

    private fun <T> Observable<T>.autoDispose(): Observable<T> =
        takeUntil(hostUnbound)

    /**
     * Callbacks to the bound host; each call site skips them when no listener is set.
     */
    interface Listener {
        fun onRequiredPermissionsNotGranted()
        fun onLoadingStart()
        fun onLoadingFinish()
        fun onTravelTimesUpdated(transitTimes: TransitTimes)
    }
}
