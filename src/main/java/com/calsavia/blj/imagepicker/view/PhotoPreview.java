/*
 * Shows one photo with a save button. Every constructor runs through the one-argument constructor,
 * which inflates the preview layout and makes this view the click listener of both the image and
 * the button. setOnClickListener is overridden to store the caller's listener instead of attaching
 * it to the container. onClick then forwards only image taps to that listener, passing it the
 * image view.
 */
package com.calsavia.blj.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;

public class PhotoPreview extends LinearLayout implements View.OnClickListener {

    public View rootView;
    public ImageView contentView;
    public OnClickListener clickListener;
    public View saveButton;

    public PhotoPreview(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(LayoutRes.view_photopreview, this, true);
        ProgressBar loadingProgressBar = findViewById(IdRes.pb_loading_vpp);
        contentView = findViewById(IdRes.iv_content_vpp);
        saveButton = findViewById(IdRes.save_bt);
        saveButton.setOnClickListener(this);
        contentView.setOnClickListener(this);
    }

    public PhotoPreview(Context context, AttributeSet attrs) {
        this(context);
    }

    public PhotoPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == IdRes.iv_content_vpp) {
            if (clickListener != null) {
                clickListener.onClick(contentView);
            }
        } else if (id == IdRes.save_bt) {
        }
    }
}
