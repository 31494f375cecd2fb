// Stand-in for the Tencent map search SDK (com.tencent.lbssearch): keyword suggestions.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResultObject {
    public List<SuggestionData> data = new ArrayList<>();

    public static class SuggestionData {
        public String id;
        public String title;
        public String city;
        public LatLng latLng;
    }
}
