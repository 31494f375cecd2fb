package app.environment

import android.content.Context

import com.calsavia.blj.commom.mydatabase.AppDatabase

/**
 * Loads the service environment list from the database and applies the selected one
 */
class AppEnvironmentSetupCoroutine(private val context: Context) {

    /**
     * Suspends for as long as observeUrls keeps emitting; each list goes to
     * EnvironmentFlowCollector.
     */
    suspend operator fun invoke() {

        AppDatabase.getDatabase().personDao().syncAll()

        val appNetworkDao = AppDatabase.getDatabase().recordDao()
        appNetworkDao.observeUrls().collect(
            EnvironmentFlowCollector(context, appNetworkDao)
        )
    }
}
