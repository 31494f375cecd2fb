/*
 * Binds an inflated activity_search_poi view by looking up each id once and keeping the views as
 * final fields. searchInput is cast to EditText and the two lists to RecyclerView; the other views
 * stay plain Views. A missing id fails bind at once with a NullPointerException naming that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import com.calsavia.blj.R;

/**
 * Wraps the activity_search_poi layout (SearchPOIActivity): back and confirm in the top bar, the
 * search box searchInput with its clear action actionRight, container (map fragment map_fragment
 * plus the two lists) and the lists suggestionList and searchResultList.
 */
public final class ActivitySearchPoiBinding implements ViewBinding {

    public final View rootView;
    public final View back;
    public final View confirm;
    public final EditText searchInput;
    public final View actionRight;
    public final View container;
    public final RecyclerView suggestionList;
    public final RecyclerView searchResultList;

    /**
     * The argument types fix which views must be EditText or RecyclerView; the five plain View
     * parameters can be swapped without a compile error.
     */
    public ActivitySearchPoiBinding(View rootView, View back, View confirm, EditText searchInput, View actionRight,
                                    View container, RecyclerView suggestionList, RecyclerView searchResultList) {
        this.rootView = rootView;
        this.back = back;
        this.confirm = confirm;
        this.searchInput = searchInput;
        this.actionRight = actionRight;
        this.container = container;
        this.suggestionList = suggestionList;
        this.searchResultList = searchResultList;
    }

    public static ActivitySearchPoiBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Each cast throws ClassCastException if the layout gives that id to a view of another
        // type; the plain View lookups take any view.
        return new ActivitySearchPoiBinding(view,
                Objects.requireNonNull(view.findViewById(R.id.back), "back"),
                Objects.requireNonNull(view.findViewById(R.id.confirm), "confirm"),
                Objects.requireNonNull((EditText) view.findViewById(R.id.searchInput), "searchInput"),
                Objects.requireNonNull(view.findViewById(R.id.actionRight), "actionRight"),
                Objects.requireNonNull(view.findViewById(R.id.container), "container"),
                Objects.requireNonNull((RecyclerView) view.findViewById(R.id.suggestionList), "suggestionList"),
                Objects.requireNonNull((RecyclerView) view.findViewById(R.id.searchResultList), "searchResultList"));
    }

    public static ActivitySearchPoiBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller places getRoot()
        // itself.
        return bind(inflater.inflate(R.layout.activity_search_poi, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
