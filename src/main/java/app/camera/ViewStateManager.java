/*
 * Serves several roles, chosen by what the constructor puts in the untyped target field. It can
 * hold a MultiStateContainer that switches a view among content, loading and error states, a
 * HashMap of per-key float arrays, Glide Resources for bitmap-to-drawable transcoding, or an
 * ArrayPool for copying streams to files. Each method casts target to the type it expects, so an
 * instance only works in the role it was built for. For the state role, wrapTargetView must run
 * first, and clearContainer returns the instance to its empty state.
 */
package app.camera;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zy.multistatepage.MultiStateContainer;

import app.multistate.states.ErrorState;
import app.multistate.states.LoadingState;
import app.multistate.states.NoOpStateAction;
import app.multistate.states.NoOpStateListener;
import app.multistate.states.StateListenerAdapter;

import app.ui.Invoker0;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.constraintlayout.solver.widgets.WidgetContainer;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import content.ContentState;

import multistate.StateConfig;
import multistate.StateManager;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStateManager implements Encoder<InputStream>, ResourceTranscoder<Bitmap, BitmapDrawable> {
    public Object target;

    public ViewStateManager(Object obj) {
        this.target = obj;
    }
    public ViewStateManager() {
        this.target = new HashMap<>();
    }
    /**
     * Leaves target null, so the state methods do nothing until wrapTargetView runs.
     */
    public ViewStateManager(WidgetContainer widgetContainer) {
    }
    /**
     * Puts a new container in the target view's place, at the same child index and with the same
     * layout params, then places the view inside it. A view without a parent still gets wrapped,
     * but the container is not attached anywhere.
     */
    public final MultiStateContainer wrapTargetView(View targetView) {
        StateConfig stateConfig = StateManager.config;
        ViewGroup viewGroup = (ViewGroup) targetView.getParent();
        Context context = targetView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "targetView.context");
        MultiStateContainer multiStateContainer = new MultiStateContainer(context, null);
        multiStateContainer.contentView = targetView;

        if (viewGroup != null) {
            int i = 0;
            int childCount = viewGroup.getChildCount();

            // Find the target's position so the container takes its place.
            while (true) {
                if (i < childCount) {
                    if (Intrinsics.areEqual(viewGroup.getChildAt(i), targetView)) {
                        break;
                    }
                    i++;
                } else {
                    // If the view is not found among the parent's children, the container is
                    // inserted at index 0.
                    i = 0;
                    break;
                }
            }

            // Must come before the view is added to the container, because a view can have only
            // one parent.
            viewGroup.removeView(targetView);
            viewGroup.addView(multiStateContainer, i, targetView.getLayoutParams());
        }

        // -1 is MATCH_PARENT, so the wrapped view fills the container.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        multiStateContainer.addView(multiStateContainer.contentView, 0, layoutParams);

        // Replaces whatever target held, so every later state call acts on this container.
        this.target = multiStateContainer;
        return multiStateContainer;
    }

    /**
     * Removes every child from the container, the wrapped view included, without putting the view
     * back into the original parent.
     */
    public final void clearContainer() {
        MultiStateContainer container = (MultiStateContainer) this.target;
        if (container != null) {
            container.removeAllViews();
        }
        this.target = null;
    }

    public ViewStateManager(Resources resources) {
        this.target = resources;
    }
    @Override
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> resource, Options options) {
        // Only valid when target was built from Resources.
        return LazyBitmapDrawableResource.obtain((Resources) this.target, resource);
    }
    // Returns the first value stored for the key and name, or NaN when there is none.
    public final float getFloat(Object key, String name) {
        if (!((HashMap) this.target).containsKey(key))
            return Float.NaN;

        // target maps each key to a HashMap from name to float array. For example, {k: {"alpha":
        // [0.5, 1]}} gives 0.5, and an empty array gives NaN.
        HashMap map = (HashMap) ((HashMap) this.target).get(key);
        if (!map.containsKey(name)) {
            return Float.NaN;
        }

        float[] floatArr = (float[]) map.get(name);
        return (floatArr.length <= 0) ? Float.NaN : floatArr[0];
    }

    /**
     * Shows an ErrorState whose retry action runs the given invoker; nothing happens without a
     * container.
     */
    public final void setState(Invoker0 invoker) {
        MultiStateContainer container = (MultiStateContainer) this.target;
        if (container != null) {
            ErrorState errState = new ErrorState();
            errState.onRetry = invoker;
            int stateFlags = MultiStateContainer.STATE_NONE;
            container.applyState(errState, true, null);
        }
    }

    // Copies the stream into the file through a pooled buffer.
    @Override
    public boolean encode(InputStream s, File file, Options options) {
        InputStream inputStream = s;
        boolean success = false;

        // Borrows a 64 KiB buffer from the pool and returns it in the finally block, whether or
        // not the copy succeeds.
        byte[] buffer = ((ArrayPool) target).get(65536, byte[].class);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closed inside the try so a failure while flushing counts as an error and leaves
            // success false. The second close in finally then finds nothing left to report.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is on for
            // this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            ((ArrayPool) target).put(buffer);
        }
        // True only when every byte was copied and the file was closed. The input stream is left
        // open for the caller.
        return success;
    }

    /**
     * Switches the container to its content state with a no-op listener; nothing happens without a
     * container.
     */
    public final void registerCapturedListener() {
        MultiStateContainer container = (MultiStateContainer) target;
        if (container != null) {
            container.showState(ContentState.class, new StateListenerAdapter(NoOpStateAction.INSTANCE));
        }
    }
    /**
     * Switches the container to its loading state with a no-op listener; nothing happens without a
     * container.
     */
    public final void registerIdleListener() {
        MultiStateContainer container = (MultiStateContainer) this.target;
        if (container != null) {
            container.showState(LoadingState.class, new StateListenerAdapter(NoOpStateListener.INSTANCE));
        }
    }
}
