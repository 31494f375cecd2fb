package app.home;

import android.content.Context;
import android.view.View;

import route.RouteNavigator;

import app.res.AppConfig;

import u.d_2;

import app.util.e_2;

/**
 * Opens the data panel web page for one panel in the in-app browser.
 */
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
        d_2.S(context, "it.context");
        // The URL type is one-based, so panelType 0 sends "?type=1". The base comes from the
        // environment override.
        final e_2[] pairs = {new e_2<>("html", AppConfig.instance.getEnvOverride() + "#/dataPanelIndex" + "?type=" + (panelType + 1))};
        RouteNavigator.startActivityPager$default(context, "浏览器", pairs, 0, 8);
    }
}
