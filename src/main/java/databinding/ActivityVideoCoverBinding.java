/*
 * Inflates or wraps the activity_video_cover layout and gives the video-cover screen typed
 * references to its seven views. bind checks them one by one in this order: layout content, tool
 * bar, close, done, strip, video and cover frame. The first lookup that returns null stops the
 * chain, and the exception names that id. Every field of a returned binding is therefore non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsavia.blj.R;
import com.calsavia.blj.video.ChoiceCoverTestView;

/**
 * Holds the views of the activity_video_cover layout: the content area, the tool bar with the
 * close and done buttons, the video, the thumbnail strip and the draggable cover frame over it.
 */
public final class ActivityVideoCoverBinding implements ViewBinding {
    private final View rootView;
    public final View layoutContent;
    public final View toolbar;
    public final View ivClose;
    public final View tvFin;
    public final RecyclerView rvthums;
    /**
     * The player. RunnableGroup sets its video path when the first thumbnail arrives, and
     * VideoPreparedListener then starts it, pauses it and seeks it to the start to show the first
     * frame.
     */
    public final VideoView vv;
    /**
     * Receives the first thumbnail as its bitmap through setCurrentBitmap in RunnableGroup.
     */
    public final ChoiceCoverTestView thumChooseTrayView;

    private ActivityVideoCoverBinding(View rootView, View layoutContent, View toolbar, View ivClose, View tvFin,
                                      RecyclerView rvthums, VideoView vv, ChoiceCoverTestView thumChooseTrayView) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.toolbar = toolbar;
        this.ivClose = ivClose;
        this.tvFin = tvFin;
        this.rvthums = rvthums;
        this.vv = vv;
        this.thumChooseTrayView = thumChooseTrayView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityVideoCoverBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root, for example through
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_video_cover, null, false));
    }

    public static ActivityVideoCoverBinding bind(View view) {
        int id = R.id.layoutContent;
        View layoutContent = ViewBindings.findChildViewById(view, id);
        if (layoutContent != null) {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                id = R.id.ivClose;
                View ivClose = ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = R.id.tvFin;
                    View tvFin = ViewBindings.findChildViewById(view, id);
                    if (tvFin != null) {
                        id = R.id.rvthums;
                        RecyclerView rvthums = ViewBindings.findChildViewById(view, id);
                        if (rvthums != null) {
                            id = R.id.vv;
                            VideoView vv = ViewBindings.findChildViewById(view, id);
                            if (vv != null) {
                                id = R.id.thumChooseTrayView;
                                // If the view with this id is of another class, the assignment
                                // fails with a ClassCastException rather than the
                                // NullPointerException below.
                                ChoiceCoverTestView thumChooseTrayView = ViewBindings.findChildViewById(view, id);
                                if (thumChooseTrayView != null) {
                                    return new ActivityVideoCoverBinding(view, layoutContent, toolbar, ivClose, tvFin,
                                            rvthums, vv, thumChooseTrayView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
