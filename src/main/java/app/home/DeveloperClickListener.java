/*
 * Click handler for home-screen views, picking its behaviour from the int type fixed at
 * construction. The shared NOOP_ZERO and NOOP_ONE instances ignore clicks, while DEVELOPER, and
 * any other type value, opens a page through RouteNavigator using the clicked view's context.
 */
package app.home;

import android.content.Context;
import android.view.View;

import route.RouteNavigator;


import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperClickListener implements View.OnClickListener {

    public static final DeveloperClickListener NOOP_ZERO = new DeveloperClickListener(0);
    public static final DeveloperClickListener NOOP_ONE = new DeveloperClickListener(1);
    public static final DeveloperClickListener DEVELOPER = new DeveloperClickListener(2);
    public final int type;

    public DeveloperClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 return at once; every other value, including negative ones, falls to the
        // default branch and navigates.
        switch (type) {
            case 0:
            case 1:
                return;
            default:
                RouteNavigator navigator = RouteNavigator.INSTANCE;
                final Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The new-task flag lets the page start even when the view's context is not an
                // Activity.
                navigator.startActivityPager(context, "开发者页面", null, Intent.FLAG_ACTIVITY_NEW_TASK);
                return;
        }
    }
}
