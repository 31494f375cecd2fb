package app.camera;

import android.util.Size;

import config.SelectorConfig;

import quirk.DeviceQuirkLookup;
import quirk.StreamConfigQuirk;

public final class ConstantsHolder {
    public static final SelectorConfig DEFAULT_CONFIG = new SelectorConfig(false);
    public static final Size DEFAULT_SIZE = new Size(320, 240);
    public final StreamConfigQuirk streamConfig;

    public ConstantsHolder() {
        // Looked up once per instance. It is null when the device lacks StreamConfigQuirk.
        this.streamConfig = DeviceQuirkLookup.get(StreamConfigQuirk.class);
    }
}
