/*
 * Holds typed references to the views of activity_main_blj. inflate builds the layout without a
 * parent and passes the root to bind. bind looks up layoutMain, viewPager and menuRecycler by id,
 * in that order. It returns a binding that holds all three, or throws a NullPointerException
 * naming the first id it did not find.
 */
package com.calsavia.blj.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsavia.blj.R;
import com.calsavia.blj.widget.NoScrollViewPager;

/**
 * View holder for activity_main_blj: the page area (layoutMain) holding the tab pager, and the
 * bottom menu list.
 */
public final class ActivityMainBljBinding implements ViewBinding {
  public final View rootView;

  public final View layoutMain;

  public final NoScrollViewPager viewPager;

  public final RecyclerView menuRecycler;

  public ActivityMainBljBinding(View rootView, View layoutMain, NoScrollViewPager viewPager,
      RecyclerView menuRecycler) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.viewPager = viewPager;
    this.menuRecycler = menuRecycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMainBljBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams; the caller attaches the
    // root itself.
    return bind(inflater.inflate(R.layout.activity_main_blj, null, false));
  }

  public static ActivityMainBljBinding bind(View rootView) {
    // id always holds the id last looked up, so the error after the block can name the one that
    // failed.
    int id;
    // break missingId jumps past the return to the error path; the return is reached only when all
    // three views were found.
    missingId: {
      id = R.id.layoutMain;
      View layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.menuRecycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      return new ActivityMainBljBinding(rootView, layoutMain, viewPager, menuRecycler);
    }
    // getResourceName gives the full "package:type/name" form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
