package com.calsavia.blj

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.browser.checkUserAgreement
import com.calsavia.blj.dialog.AppFirstDialog

/**
 * 启动页: the launcher. On a first run it shows the agreement dialog; once agreed it opens the
 * login page, or the main page when a token is stored.
 */
class SplashBljActivity : AppCompatActivity() {

    var firstDialog: AppFirstDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_blj)
        checkUserAgreement
    }
}
