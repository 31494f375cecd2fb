// Stand-in for the Tencent map search SDK (com.tencent.lbssearch): the search client. No map web service can be reached, so it
// searches a small list of places kept here (name, address, city, point): a keyword suggestion lists the places whose name holds
// the keyword, a place search those whose name or address holds it, both within the region's city when one is given (a suggestion
// that finds nothing in the city widens to all places, as the map service does). Answers come on the main thread through
// onSuccess; an empty keyword, or one that matches nothing, answers with no places. The location stand-in takes its city from here.
package com.tencent.lbssearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class TencentSearch {

    /** One place the stand-in knows. */
    static final class Place {
        final String id;
        final String name;
        final String address;
        final String city;
        final LatLng latLng;

        Place(String id, String name, String address, String city, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.city = city;
            this.latLng = new LatLng(latitude, longitude);
        }
    }

    static final List<Place> PLACES = List.of(
            new Place("1001", "天安门广场", "北京市东城区东长安街", "北京市", 39.903740, 116.397827),
            new Place("1002", "故宫博物院", "北京市东城区景山前街4号", "北京市", 39.916345, 116.397155),
            new Place("1003", "王府井百货大楼", "北京市东城区王府井大街255号", "北京市", 39.914390, 116.411030),
            new Place("1004", "北京南站", "北京市丰台区永外大街车站路12号", "北京市", 39.865195, 116.378596),
            new Place("2001", "外滩", "上海市黄浦区中山东一路", "上海市", 31.240018, 121.490317),
            new Place("2002", "东方明珠广播电视塔", "上海市浦东新区世纪大道1号", "上海市", 31.239703, 121.499740));

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<SuggestionResultObject> listener) {
        SuggestionResultObject result = new SuggestionResultObject();
        List<Place> places = find(param.getKeyword(), param.getRegion(), false);
        for (Place place : places.isEmpty() ? find(param.getKeyword(), null, false) : places) {
            SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
            data.id = place.id;
            data.title = place.name;
            data.city = place.city;
            data.latLng = place.latLng;
            result.data.add(data);
        }
        handler.post(() -> listener.onSuccess(0, result));
    }

    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        SearchResultObject result = new SearchResultObject();
        for (Place place : find(param.getKeyword(), param.getRegion(), true)) {
            SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
            data.id = place.id;
            data.title = place.name;
            data.address = place.address;
            data.latLng = place.latLng;
            result.data.add(data);
        }
        handler.post(() -> listener.onSuccess(0, result));
    }

    /** The city of the known place nearest to the point (great-circle distance). */
    public static String cityNear(double latitude, double longitude) {
        Place nearest = null;
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (Place place : PLACES) {
            Location.distanceBetween(latitude, longitude, place.latLng.latitude, place.latLng.longitude, distance);
            if (distance[0] < best) {
                best = distance[0];
                nearest = place;
            }
        }
        return nearest.city;
    }

    /** The places holding the keyword in their name (or address), in the region's city ("北京" or "北京市") if one is given. */
    private static List<Place> find(String keyword, String region, boolean address) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String key = keyword.trim();
        for (Place place : PLACES) {
            boolean inRegion = region == null || region.isEmpty() || place.city.startsWith(region) || region.startsWith(place.city);
            if (inRegion && (place.name.contains(key) || (address && place.address.contains(key)))) {
                found.add(place);
            }
        }
        return found;
    }
}
