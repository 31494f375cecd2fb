/*
 * Binds the dialog_download_apk layout. inflate creates the tree without a parent, bind locates
 * the SeekBar and two TextViews by id, and the result exposes them together with the CardView
 * root.
 */
package app.binding.main;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.R;



public final class DialogDownloadApkBinding implements ViewBinding {
  public final CardView rootView;

  public final SeekBar sb;

  public final TextView tvState;

  public final TextView tvTitle;

  public DialogDownloadApkBinding(CardView rootView, SeekBar sb, TextView tvState,
      TextView tvTitle) {
    this.rootView = rootView;
    this.sb = sb;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDownloadApkBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a tree that is not attached to any container,
    // and its root layout params are not resolved against one.
    return bind(inflater.inflate(R.layout.dialog_download_apk, null, false));
  }

  public static DialogDownloadApkBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here.
      return new DialogDownloadApkBinding((CardView) rootView, sb, tvState, tvTitle);
    }
    // getResourceName turns the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
