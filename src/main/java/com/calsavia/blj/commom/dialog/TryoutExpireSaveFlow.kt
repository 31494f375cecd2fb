/*
 * Downloads the image in a flow moved to Dispatchers.IO, hands upstream failures to
 * TryoutExpireSaveErrorHandler, and saves the result through TryoutExpireSaveCollector.
 */
package com.calsavia.blj.commom.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TryoutExpireSaveFlow(private val dialog: TryoutExpireDialog) {
    suspend fun run() {
        // catch covers only the download, so errors raised while saving propagate out of run.
        flow {
            emit(TryoutExpireBitmapDownloader().download())
        }.flowOn(Dispatchers.IO)
            .catch { TryoutExpireSaveErrorHandler().handle(it) }
            .collect(TryoutExpireSaveCollector(dialog))
    }
}
