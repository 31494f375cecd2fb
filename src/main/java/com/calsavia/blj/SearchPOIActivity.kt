package com.calsavia.blj

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.browser.MarkerCallback
import app.browser.SearchEditorActionListener
import app.browser.SearchPoiClickListener
import app.browser.SearchResultHandler
import app.browser.SearchTextWatcher
import app.browser.SuggestClickHandler
import app.core.CallbackDispatcher
import app.mapnav.PlaceAdapter
import app.mapnav.PoiItem
import app.mapnav.SearchResultListener
import app.mapnav.SimpleNameAdapter
import app.view.listeners.ClickDispatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.`object`.param.SearchParam
import com.tencent.lbssearch.`object`.result.SearchResultObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import app.binding.ActivitySearchPoiBinding

/**
 * Choose a place (JS chooseLocation): a map centred on the given latitude/longitude extras or
 * the device location, a search box with keyword suggestions, a result list; the chosen place is
 * returned as extra "location" (LocationInfoBean) with RESULT_OK.
 */
class SearchPOIActivity : AppCompatActivity(), TencentMap.OnCameraChangeListener, TencentLocationListener {

    lateinit var binding: ActivitySearchPoiBinding
    lateinit var map: TencentMap
    var locationMarker: Marker? = null
    var locationManager: TencentLocationManager? = null
    lateinit var tencentSearch: TencentSearch

    /** while true, camera moves do not start a search around the new centre */
    var ignoreCameraChange = false

    /** suggestions of the last keyword, shown by suggestionAdapter */
    val searchResults: MutableList<PoiItem> = ArrayList()

    @JvmField
    internal val suggestionAdapter = SimpleNameAdapter()

    @JvmField
    internal val searchAdapter = PlaceAdapter()

    /** the container's height before the keyboard shrank it; 0 until the keyboard first shows */
    @JvmField
    var containerHeight = 0

    /** false once a search is made, so late suggestions are dropped */
    @JvmField
    var showSuggestions = true

    @JvmField
    val suggestionItems = ArrayList<SuggestionItem>()

    val searchInput: EditText get() = binding.searchInput
    val suggestionList: View get() = binding.suggestionList
    val searchResultList: View get() = binding.searchResultList
    val containerView: View get() = binding.container

    /** the result list, hidden while nothing was found */
    @JvmField
    var resultView: View? = null

    /** A keyword suggestion from the search service. */
    inner class SuggestionItem {
        @JvmField
        var id: String? = null
        @JvmField
        var name: String? = null
        @JvmField
        var latLng: LatLng? = null
        @JvmField
        var source = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchPoiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resultView = binding.searchResultList
        TencentMapInitializer.setAgreePrivacy(true)
        TencentLocationManager.setUserAgreePrivacy(true)
        tencentSearch = TencentSearch(this)
        locationManager = TencentLocationManager.getInstance(this)

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        map = mapFragment.map
        map.setOnCameraChangeListener(this)

        binding.suggestionList.layoutManager = LinearLayoutManager(this)
        binding.suggestionList.adapter = suggestionAdapter
        suggestionAdapter.itemClickListener = { adapter, view, position ->
            SuggestClickHandler(suggestionAdapter, this).invoke3(adapter, view, position)
        }
        binding.searchResultList.layoutManager = LinearLayoutManager(this)
        binding.searchResultList.adapter = searchAdapter
        searchAdapter.onItemClick = SearchResultHandler(this)

        binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.actionRight.setOnClickListener(ClickDispatcher(this, CLEAR_INPUT))
        binding.back.setOnClickListener(SearchPoiClickListener(this, 0))
        binding.confirm.setOnClickListener(SearchPoiClickListener(this, 1))
        KeyboardUtils.registerSoftInputChangedListener(this, CallbackDispatcher(this, FLAG))

        val latitude = intent.getDoubleExtra("latitude", Double.NaN)
        val longitude = intent.getDoubleExtra("longitude", Double.NaN)
        if (!latitude.isNaN() && !longitude.isNaN()) {
            moveTo(LatLng(latitude, longitude))
        } else {
            locationManager?.requestSingleFreshLocation(null, this, Looper.getMainLooper())
        }
    }

    private fun moveTo(latLng: LatLng) {
        map.animateCamera(CameraUpdateFactory.newLatLng(latLng), MarkerCallback(this, latLng))
    }

    /** Searches places named keyword in city (or around the map centre) and lists them. */
    fun searchPlaces(keyword: String, city: String?) {
        showSuggestions = false
        binding.suggestionList.visibility = View.GONE
        val param = SearchParam(keyword).location(map.cameraPosition.target)
        if (!city.isNullOrEmpty()) param.region(city)
        tencentSearch.search(param, SearchResultListener(this))
    }

    /** Moves the map to the place and marks it; the list shows it as the selected one. */
    fun showPoiOnMap(poi: PoiItem) {
        val latLng = poi.latLng ?: return
        locationMarker?.let { marker -> marker.setFixingPointEnable(false) }
        moveTo(latLng)
        searchAdapter.items.forEach { it.isSelect = it === poi }
        searchAdapter.notifyDataSetChanged()
    }

    /** Empties both lists and hides them. */
    fun clearResults() {
        searchResults.clear()
        suggestionAdapter.setList(emptyList())
        searchAdapter.setList(emptyList())
        binding.suggestionList.visibility = View.GONE
        binding.searchResultList.visibility = View.GONE
    }

    fun onSuggestionsEmpty() {
        binding.suggestionList.visibility = View.GONE
    }

    override fun onCameraChange(position: CameraPosition?) {}

    /** A move by the user searches the places around the new centre. */
    override fun onCameraChangeFinished(position: CameraPosition?) {
        if (ignoreCameraChange || position == null) return
        tencentSearch.search(SearchParam("").location(position.target), SearchResultListener(this))
    }

    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
        if (error == TencentLocation.ERROR_OK && location != null) {
            moveTo(LatLng(location.latitude, location.longitude))
        }
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}

    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    companion object {
        const val INITIAL_PAGE = 1
        /** CallbackDispatcher kind for this screen's keyboard listener */
        const val FLAG = 0
        /** ClickDispatcher kind 1 empties searchInput */
        private const val CLEAR_INPUT = 1

        /** Lists the places found; an empty answer clears the list. */
        @JvmStatic
        fun showSearchResults(activity: SearchPOIActivity, data: List<SearchResultObject.SearchResultData>?) {
            val items = data.orEmpty().map { result ->
                PoiItem().apply {
                    id = result.id
                    name = result.title
                    address = result.address
                    latLng = result.latLng
                }
            }
            activity.searchAdapter.setList(items)
            activity.binding.searchResultList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
