/*
 * Opens the browser page on the data panel screen for one panel type, building the page address
 * from the configured environment base.
 */
package app.home;

import android.content.Context;
import android.view.View;

import route.RouteNavigator;

import app.res.AppConfig;

import android.content.Intent;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class OpenDataPanelClickListener implements View.OnClickListener {
    public final int panelType;

    public OpenDataPanelClickListener(int panelType) {
        this.panelType = panelType;
    }

    @Override
    public final void onClick(View view) {
        int panelType = this.panelType;
        RouteNavigator navigator = RouteNavigator.INSTANCE;
        final Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // The address is the environment override plus the "#/dataPanelIndex" route with a 1-based
        // type, so panelType 0 gives "?type=1"; it is passed under the "html" key.
        final Pair[] pairs = {new Pair<>("html", AppConfig.INSTANCE.getEnvOverride() + "#/dataPanelIndex" + "?type=" + (panelType + 1))};
        navigator.startActivityPager(context, "浏览器", pairs, Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
