/*
 * Binds the main_video_cover layout's cover chooser, image, control row, VideoView, RecyclerView,
 * title and divider under a LinearLayout root. bind walks eight nested ID lookups in a fixed order
 * and stores the current ID in i. Falling out of the nesting therefore throws a
 * NullPointerException naming the first missing view. The root is cast only after all lookups
 * succeed, and inflate hands a detached layout to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavia.blj.R;
import com.calsavia.blj.video.ChoiceCoverTestView;


public final class VideoCoverBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    /**
     * bind's cast requires the choiceCover ID to resolve to a ChoiceCoverTestView or a subclass of
     * it.
     */
    public final ChoiceCoverTestView choiceCover;
    public final ImageView coverImage;
    public final LinearLayout controlLayout;
    public final VideoView videoView;

    public final RecyclerView recyclerView;

    public final TextView titleText;
    public final View dividerView;

    public VideoCoverBinding(LinearLayout rootLayout, ChoiceCoverTestView choiceCover,
                              ImageView coverImage, LinearLayout controlLayout,
                              VideoView videoView, RecyclerView recyclerView,
                              TextView titleText, View dividerView) {
        this.rootLayout = rootLayout;

        this.choiceCover = choiceCover;
        this.coverImage = coverImage;
        this.controlLayout = controlLayout;
        this.videoView = videoView;

        this.recyclerView = recyclerView;

        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public static VideoCoverBinding bind(View view) {
        int i = R.id.choiceCover;
        // findChildViewById searches below the passed view and returns null rather than throwing
        // when the ID is absent, which lets the nested ifs decide the outcome.
        ChoiceCoverTestView choiceCover = (ChoiceCoverTestView) ViewBindings.findChildViewById(view, R.id.choiceCover);
        if (choiceCover != null) {
            i = R.id.right_image;
            // right_image is exposed as coverImage; a view at that ID that is not an ImageView
            // fails this cast with ClassCastException.
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.right_image);
            if (coverImage != null) {
                i = R.id.ll_bottom;
                LinearLayout controlLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom);
                if (controlLayout != null) {
                    i = R.id.video_PlayView;
                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.video_PlayView);
                    if (videoView != null) {
                        i = R.id.ll_toolbar;
                        // ll_toolbar must exist as a RelativeLayout for bind to continue.
                        RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ll_toolbar);
                        if (layoutTop != null) {

                            i = R.id.mRvCover;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.mRvCover);
                            if (recyclerView != null) {
                                i = R.id.tv_title;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (titleText != null) {
                                    i = R.id.view_pop;
                                    View dividerView = ViewBindings.findChildViewById(view, R.id.view_pop);
                                    if (dividerView != null) {

                                        // The root is cast here, after all eight children are
                                        // found, so a root that is not a LinearLayout throws
                                        // ClassCastException only at this point.
                                        return new VideoCoverBinding((LinearLayout) view,
                                                choiceCover, coverImage, controlLayout, videoView,
                                                recyclerView, titleText, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, a layout lacking mRvCover leaves i at R.id.mRvCover, and the message ends
        // with id/mRvCover.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static VideoCoverBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned tree is detached and the caller
        // must attach getRoot().
        return bind(inflater.inflate(R.layout.main_video_cover, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
