/*
 * Shows a bottom sheet that offers driving navigation to the given latitude and longitude in one
 * of three map apps. Each option first checks by package name that its app is installed and shows
 * a toast if it is not. Otherwise it launches that app with an intent built from the coordinates.
 */
package com.calsavia.blj.commom.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import ext.setOnSafeClickListener
import com.lxj.xpopup.core.BottomPopupView
import app.binding.main.DialogMapNavBinding
import app.res.LayoutRes
import app.toast.ToastUtils

@Suppress("unused")
class MapNavDialog constructor(
    context: Context,
    private val latitude: Double,
    private val longitude: Double
) : BottomPopupView(context) {

    override fun onCreate() {
        val binding = DialogMapNavBinding.bind(popupImplView)
        // The Gaode and Tencent buttons reuse this shared intent and only set its data URI, while
        // the Baidu button builds its own intent.
        val intent = Intent()

        binding.run {
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvBaidu.setOnSafeClickListener {
                if (!isAppInstalled(context, "com.baidu.BaiduMap")) {
                    ToastUtils.show("请安装百度地图先")
                } else {
                    try {
                        // Intent.getIntent parses the intent: URI string, including its scheme and
                        // target package, into an Intent. A parse or launch failure is caught and
                        // only printed.
                        val intent = Intent.getIntent(
                            """intent://map/direction?destination=latlng:$latitude,$longitude|name:我的终点&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"""
                        )
                        context.startActivity(intent)
                        dismiss()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            tvGaode.setOnSafeClickListener {
                if (!isAppInstalled(context, "com.autonavi.minimap")) {
                    ToastUtils.show("请安装高德地图先")
                } else {
                    val uriString =
                        "androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" +
                                "$latitude&lon=" + "$longitude&dev=1&style=2"
                    val uri = Uri.parse(uriString)
                    intent.data = uri
                    context.startActivity(intent)
                }
            }
            tvTengxun.setOnSafeClickListener {
                if (!isAppInstalled(context, "com.tencent.map")) {
                    ToastUtils.show("请安装腾讯地图先")
                } else {
                    val uriString = "qqmap://map/routeplan?type=drive&to=" +
                            "我的终点&tocoord=$latitude,$longitude"
                    val uri = Uri.parse(uriString)
                    intent.data = uri
                    context.startActivity(intent)
                }
            }
            tvCancel.setOnSafeClickListener {
                dismiss()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_map_nav
    }

    /**
     * Collects the name of every installed package into a list and checks it for membership. On
     * Android 11 and later, the list holds only the packages that this app is allowed to see under
     * package visibility rules.
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean =
        context.packageManager.getInstalledPackages(0).mapTo(ArrayList<String>()) {
            it.packageName
        }.contains(packageName)

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
