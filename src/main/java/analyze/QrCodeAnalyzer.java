/*
 * Copies plane 0 of each frame into an array as wide as the row stride and gives zxing a luminance
 * source cropped to the real width, so row padding is never scanned. The reader is limited to QR
 * codes with UTF-8 text, and its state is reset after each frame.
 */
package analyze;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes QR codes with zxing from the luminance (Y) plane of a YUV_420_888 camera frame.
 */
public final class QrCodeAnalyzer implements Analyzer {
    private final MultiFormatReader reader = new MultiFormatReader();

    public QrCodeAnalyzer() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    public Result analyze(ImageProxy image) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        int rowStride = plane.getRowStride();
        // Sized by rowStride, not width: width 640, rowStride 704 and height 480 give 337920
        // bytes, and the source reads only the first 640 of each row.
        byte[] data = new byte[rowStride * height];
        buffer.rewind();
        // If the buffer holds fewer bytes than rowStride times height, the copy stops at what
        // remains and the tail stays zero.
        buffer.get(data, 0, Math.min(buffer.remaining(), data.length));
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(data, rowStride, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // A frame with no code, or with a failed checksum or format, gives null instead of an
            // exception.
            return null;
        } finally {
            // Runs after every frame, whether a code was found or not, so the next decode starts
            // without state left from this one.
            reader.reset();
        }
    }
}
