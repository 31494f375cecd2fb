/*
 * Produces the QR code bitmap in a flow moved to Dispatchers.IO, routes upstream failures to
 * MineQrcodeSaveErrorHandler, and collects the result with MineQrcodeSaveCollector.
 */
package com.calsavia.blj.commom.dialog

import app.binding.main.DialogMineQrcodeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MineQrcodeSaveFlow(
    private val binding: DialogMineQrcodeBinding,
    private val dialog: MineQrcodeDialog,
) {
    suspend fun run() {
        // catch sees only upstream errors, so an exception thrown inside the collector while
        // saving escapes run.
        flow {
            emit(MineQrcodeBitmapProducer(binding).produce())
        }.flowOn(Dispatchers.IO)
            .catch { MineQrcodeSaveErrorHandler().handle(it) }
            .collect(MineQrcodeSaveCollector(dialog))
    }
}
