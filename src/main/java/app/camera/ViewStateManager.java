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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import constraint.WidgetContainer;

import content.ContentState;

import drawable.BitmapDrawableResources;

import encode.DataEncoder;
import encode.LoadOptions;

import engine.LoadedResource;

import multistate.StateConfig;
import multistate.StateManager;

import pool.ArrayBufferPool;

import transcode.ResourceConverter;

import util.CoreUtils;

/**
 * target holds a different type depending on the constructor: a HashMap of float arrays, a
 * Resources, a byte buffer pool, or a MultiStateContainer after wrapTargetView. Each method casts
 * it, so calling a method on the wrong instance throws ClassCastException.
 */
public final class ViewStateManager implements DataEncoder, ResourceConverter {
    public Object target;

    public ViewStateManager(Object obj) {
        this.target = obj;
    }
    public ViewStateManager() {
        this.target = new HashMap<>();
    }
    /**
     * target stays null, so the container methods do nothing until wrapTargetView sets it.
     */
    public ViewStateManager(WidgetContainer widgetContainer) {
    }
    /**
     * Puts a new container in targetView's place in its parent, at the same index and with the
     * same layout params, then nests targetView inside it.
     */
    public final MultiStateContainer wrapTargetView(View targetView) {
        StateConfig stateConfig = StateManager.config;
        ViewGroup viewGroup = (ViewGroup) targetView.getParent();
        Context context = targetView.getContext();
        CoreUtils.checkNotNull(context, "targetView.context");
        MultiStateContainer multiStateContainer = new MultiStateContainer(context, null);
        multiStateContainer.g = targetView;

        if (viewGroup != null) {
            int i = 0;
            int childCount = viewGroup.getChildCount();

            // Find the target's position so the container takes its place.
            while (true) {
                if (i < childCount) {
                    if (CoreUtils.areEqual(viewGroup.getChildAt(i), targetView)) {
                        break;
                    }
                    i++;
                } else {
                    // Falls back to index 0 if the view is not among the children.
                    i = 0;
                    break;
                }
            }

            // The view must leave its parent before it is added to the container, because an
            // Android view can have only one parent.
            viewGroup.removeView(targetView);
            viewGroup.addView(multiStateContainer, i, targetView.getLayoutParams());
        }

        // -1 is MATCH_PARENT, so the wrapped view fills the container in both dimensions.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        multiStateContainer.addView(multiStateContainer.g, 0, layoutParams);

        this.target = multiStateContainer;
        return multiStateContainer;
    }

    /**
     * Removes all children and drops the container, so later state calls do nothing.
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
    public LoadedResource transform(LoadedResource resource, LoadOptions options) {
        return BitmapDrawableResources.wrap((Resources) this.target, resource);
    }
    // Returns the first value stored for the key and name, or NaN when there is none.
    public final float getFloat(Object key, String name) {
        // target must map each key to a HashMap from name to float[]. An empty array also yields
        // NaN.
        if (!((HashMap) this.target).containsKey(key))
            return Float.NaN;

        HashMap map = (HashMap) ((HashMap) this.target).get(key);
        if (!map.containsKey(name)) {
            return Float.NaN;
        }

        float[] floatArr = (float[]) map.get(name);
        return (floatArr.length <= 0) ? Float.NaN : floatArr[0];
    }

    /**
     * Builds an ErrorState whose retry action is invoker. Does nothing when no container is set.
     */
    public final void setState(Invoker0 invoker) {
        MultiStateContainer container = (MultiStateContainer) this.target;
        if (container != null) {
            ErrorState errState = new ErrorState();
            errState.onRetry = invoker;
            int stateFlags = MultiStateContainer.k;
            container.b(errState, true, null);
        }
    }

    // Copies the stream into the file through a pooled buffer.
    @Override
    public boolean encodeToFile(Object s, File file, LoadOptions options) {
        InputStream inputStream = (InputStream) s;
        boolean success = false;

        // The 64 KiB buffer (65536 bytes) is borrowed from the pool and returned in finally on
        // every path.
        byte[] buffer = ((ArrayBufferPool) target).acquire(65536, byte[].class);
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
            // Closing inside try counts a close failure as failure. The close in finally covers
            // early exits, and its errors are ignored.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Logs only when DEBUG level (3) is enabled for the StreamEncoder tag.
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
            ((ArrayBufferPool) target).put(buffer);
        }
        return success;
    }

    public final void registerCapturedListener() {
        MultiStateContainer container = (MultiStateContainer) target;
        if (container != null) {
            container.a(ContentState.class, new StateListenerAdapter(NoOpStateAction.INSTANCE));
        }
    }
    public final void registerIdleListener() {
        MultiStateContainer container = (MultiStateContainer) this.target;
        if (container != null) {
            container.a(LoadingState.class, new StateListenerAdapter(NoOpStateListener.INSTANCE));
        }
    }
}
