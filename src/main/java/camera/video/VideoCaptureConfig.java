package camera.video;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.internal.ThreadConfig;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoOutput;

import java.util.Set;

/**
 * Thin view over a wrapped config. Option reads and lookups go straight to it. Every other
 * getter comes from the UseCaseConfig / ImageOutputConfig / ThreadConfig default methods, which
 * read the options held in config.
 */
public final class VideoCaptureConfig<T extends VideoOutput> implements UseCaseConfig<VideoCapture<T>>, ImageOutputConfig, ThreadConfig {
    /**
     * Option key for the video output, typed as VideoOutput. The key string must stay the same
     * for existing stored options to be found.
     */
    public static final Config.Option<VideoOutput> OPTION_VIDEO_OUTPUT =
            Config.Option.create("camerax.video.VideoCapture.videoOutput", VideoOutput.class);
    public final OptionsBundle config;

    /**
     * The config is held as given; this class adds no options of its own.
     */
    public VideoCaptureConfig(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public final <ValueT> ValueT retrieveOption(Config.Option<ValueT> option, ValueT defaultValue) {
        return getConfig().retrieveOption(option, defaultValue);
    }

    @Override
    public final Config getConfig() {
        return this.config;
    }

    @Override
    public final Set<Config.Option<?>> listOptions() {
        return getConfig().listOptions();
    }

    @Override
    public final boolean containsOption(Config.Option<?> option) {
        return getConfig().containsOption(option);
    }

    @Override
    public final Config.OptionPriority getOptionPriority(Config.Option<?> option) {
        return getConfig().getOptionPriority(option);
    }

    @Override
    public final <ValueT> ValueT retrieveOption(Config.Option<ValueT> option) {
        return getConfig().retrieveOption(option);
    }

    /**
     * 34 is ImageFormat.PRIVATE: the encoder surface takes frames in the device's own format.
     */
    @Override
    public final int getInputFormat() {
        return 34;
    }

    @Override
    public final <ValueT> ValueT retrieveOptionWithPriority(Config.Option<ValueT> option, Config.OptionPriority priority) {
        return getConfig().retrieveOptionWithPriority(option, priority);
    }

    @Override
    public final Set<Config.OptionPriority> getPriorities(Config.Option<?> option) {
        return getConfig().getPriorities(option);
    }
}
