/*
 * Passes camera frames to the Analyzer and posts each non-null result to the LiveData while the
 * volatile running flag is set. start and stop only flip that flag, so they can be called from any
 * thread. The finally block closes every frame, decoded or not.
 */
package analyze;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.MutableLiveData;

import com.google.zxing.Result;

/**
 * Runs an Analyzer on each camera frame while started and posts every code it finds.
 */
public final class Decoder implements ImageAnalysis.Analyzer {
    private final Analyzer analyzer;
    private final MutableLiveData<Result> results;
    private volatile boolean running = true;

    public Decoder(Analyzer analyzer, MutableLiveData<Result> results) {
        this.analyzer = analyzer;
        this.results = results;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        try {
            if (running) {
                Result result = analyzer.analyze(image);
                // Checked again after decoding, because stop may have run while analyze was busy;
                // a result found in that window is dropped.
                if (result != null && running) {
                    results.postValue(result);
                }
            }
        } finally {
            image.close();
        }
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
