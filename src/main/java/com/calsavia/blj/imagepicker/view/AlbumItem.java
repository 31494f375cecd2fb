/*
 * Renders one album row. The constructor inflates the album layout into this LinearLayout and
 * looks up its cover, index, name and count views, which the setters then fill. The cover is
 * loaded through the shared ImageLoader instance from a file URI built from a local path, and the
 * count is shown as hint text with a 张 suffix.
 */
package com.calsavia.blj.imagepicker.view;


import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;

import app.imageloader.ImageLoader;

public class AlbumItem extends LinearLayout {
    public ImageView albumImageView;
    public ImageView indexImageView;
    public TextView nameView;
    public TextView countView;

    public AlbumItem(Context context) {
        this(context, null);
    }

    public AlbumItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.layout_album, this, true);
        albumImageView = findViewById(IdRes.iv_album_la);
        indexImageView = findViewById(IdRes.iv_index_la);
        nameView = findViewById(IdRes.tv_name_la);
        countView = findViewById(IdRes.tv_count_la);
    }

    public void setAlbumImage(String imagePath) {
        ImageLoader imageLoader = ImageLoader.Holder.INSTANCE;
        imageLoader.loadImage(("file://" + imagePath), albumImageView);
    }

    public void setCount(int count) {
        // Set as a hint, not text, so 12 shows as 12张 in hint styling, and any text set later
        // hides it.
        countView.setHint(count + "张");
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }
}
