package app.datasource

import result.DataResult
import result.FetchResult

interface DataSource {

    interface Provider {
        fun getResult(): DataResult
    }

    suspend fun fetch(provider: Provider): FetchResult
}
