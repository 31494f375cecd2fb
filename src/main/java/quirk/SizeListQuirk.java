package quirk;

import android.util.Size;

import java.util.List;

/**
 * A device quirk naming the only output sizes that work; CameraTypeHolder filters by them.
 */
public class SizeListQuirk {
    public final List<Size> sizes;

    public SizeListQuirk(List<Size> sizes) {
        this.sizes = sizes;
    }
}
