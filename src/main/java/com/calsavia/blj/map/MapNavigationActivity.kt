package com.calsavia.blj.map

import android.Manifest
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.R
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.map.sdk.comps.mylocation.IMyLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle
import databinding.ActivityMapNavigationBinding
import click.onClick
import kotlinx.coroutines.launch
import app.mapnav.GeocodeLambda
import app.mapnav.MarkerPlaceCallback
import app.mapnav.NavDialogClickListener

class MapNavigationActivity : AppCompatActivity(), TencentMap.OnCameraChangeListener, LocationSource, TencentLocationListener {

    lateinit var binding : ActivityMapNavigationBinding
    lateinit var map: TencentMap
    @JvmField
    var locationManager: TencentLocationManager? = null
    var marker: Marker? = null
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Only a Double extra counts. A missing extra or one stored as any other type (a Float or a
     * String) gives 0.0.
     */
    val latitudeLazy by lazy {
        intent?.extras?.get("latitude").let {
            when (it) {
                is Double -> {
                    it
                }
                else -> {
                    0.0
                }
            }
        }
    }
    val longitudeLazy by lazy {
        intent?.extras?.get("longitude").let {
            when (it) {
                is Double -> {
                    it
                }
                else -> {
                    0.0
                }
            }
        }
    }
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * which registerForActivityResult requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (!grants.values.all { it }) {
                // Relies on map being assigned in onCreate before launch() is called.
                val location = LatLng(latitudeLazy, longitudeLazy)
                map.animateCamera(
                    CameraUpdateFactory.newLatLng(location),
                    MarkerPlaceCallback(this, location)
                )
            } else {
                // After deactivate() clears locationManager, this safe call does nothing and no
                // updates start.
                locationManager?.requestLocationUpdates(
                    TencentLocationRequest.create(),
                    this@MapNavigationActivity,
                    Looper.getMainLooper()
                )
            }
        }

    override fun onCameraChange(position: CameraPosition?) { }

    override fun onCameraChangeFinished(position: CameraPosition?) { }

    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        locationChangedListener = listener
    }

    /**
     * Stops updates before dropping the manager, so this listener gets no further fixes.
     */
    override fun deactivate() {
        locationManager?.removeUpdates(this)
        locationManager = null
        locationChangedListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the map shows under the transparent status bar
        // set below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
            isAppearanceLightStatusBars = true
        }
        window.statusBarColor = Color.TRANSPARENT
        supportActionBar?.apply {
            hide()
        }
        binding = ActivityMapNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both privacy flags are set before the location manager is obtained and the map is used.
        // Keep them ahead of those calls.
        TencentMapInitializer.setAgreePrivacy(true)
        TencentLocationManager.setUserAgreePrivacy(true)
        // Throws if the layout has no fragment with this id, or if that fragment is not a
        // SupportMapFragment.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        locationManager = TencentLocationManager.getInstance(this@MapNavigationActivity)
        mapFragment.map.also {
            it.setLocationSource(this@MapNavigationActivity)
            it.isMyLocationEnabled = true
            it.uiSettings.isMyLocationButtonEnabled = true
            it.uiSettings.isCompassEnabled = true
            it.uiSettings.isScaleViewEnabled = true
            it.uiSettings.isScaleViewFadeEnable = false
            it.setOnCameraChangeListener(this@MapNavigationActivity)
        }.also { map = it }
        // Must stay after map is assigned, because the result callback reads the lateinit map.
        permissionLauncher.launch(arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
        ))
        lifecycleScope.launch(block = GeocodeLambda(this))
        binding.ivLocalNav.onClick(NavDialogClickListener(this))
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        // Fixes with an error code or a null location are ignored entirely.
        if (error == TencentLocation.ERROR_OK && location != null) {
            val locationClone = Location("TencentLocation")
            locationClone.accuracy = location.accuracy
            locationClone.altitude = location.altitude
            locationClone.bearing = location.bearing
            // The intent coordinates replace the device position only when both are above zero.
            // For example, 39.9/116.4 pins that point. Missing values (0.0), or a negative
            // latitude such as -33.8, fall back to the device fix.
            if (latitudeLazy > 0.0 && longitudeLazy > 0.0) {
                locationClone.latitude = latitudeLazy
                locationClone.longitude = longitudeLazy
            } else {
                locationClone.latitude = location.latitude
                locationClone.longitude = location.longitude
            }
            locationClone.speed = location.speed
            locationClone.time = location.time
            val curLatLng = LatLng(locationClone.latitude, locationClone.longitude)
            // The camera moves and the marker is placed again on every accepted fix.
            map.animateCamera(
                CameraUpdateFactory.newLatLng(curLatLng),
                MarkerPlaceCallback(this@MapNavigationActivity, curLatLng)
            )
            locationChangedListener?.onLocationChanged(locationClone)
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
        if (status == 1) {
            (map as IMyLocation).isMyLocationEnabled = true
            map.myLocationStyle = MyLocationStyle().myLocationType(2)
        }
    }

    companion object {
        private const val INDEX_NONE = 0
        const val FLAG = 0
    }
}
