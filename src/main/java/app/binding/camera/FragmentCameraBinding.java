/*
 * Binds the camera screen: a FrameLayout root over a CameraX PreviewView, with a CheckBox, a
 * QuitBtn, a CircleProgressButtonView, three ImageButtons and a status TextView. bind looks up the
 * eight child ids in a fixed order and stops at the first one that is absent; otherwise it builds
 * the binding. The root is exposed twice, as rootView and as overlayLayout, because both are the
 * same FrameLayout.
 */
package app.binding.camera;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import com.calsavia.blj.imagepicker.camera.widget.CircleProgressButtonView;
import com.calsavia.blj.imagepicker.camera.widget.QuitBtn;

import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CheckBox audioSelection;

  @NonNull
  public final ImageButton photoViewButton;

  @NonNull
  public final QuitBtn quitButton;

  @NonNull
  public final CircleProgressButtonView recordButton;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final TextView captureStatusText;

  /**
   * Refers to the same FrameLayout as rootView; bind sets it without any id lookup.
   */
  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageButton torchButton;

  @NonNull
  public final PreviewView previewView;

  public FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull CheckBox audioSelection,
      @NonNull ImageButton photoViewButton, @NonNull QuitBtn quitButton,
      @NonNull CircleProgressButtonView recordButton, @NonNull ImageButton switchCameraButton,
      @NonNull TextView captureStatusText, @NonNull FrameLayout overlayLayout,
      @NonNull ImageButton torchButton, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.audioSelection = audioSelection;
    this.photoViewButton = photoViewButton;
    this.quitButton = quitButton;
    this.recordButton = recordButton;
    this.switchCameraButton = switchCameraButton;
    this.captureStatusText = captureStatusText;
    this.overlayLayout = overlayLayout;
    this.torchButton = torchButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so the returned root is detached until the caller adds
    // it somewhere.
    return bind(inflater.inflate(LayoutRes.fragment_camera, null, false));
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. The labelled block is left with break as soon as a
    // lookup returns null, which leaves id on the missing view for the message at the end.
    int id;
    missingId: {
      id = IdRes.audio_selection;
      CheckBox audioSelection = ViewBindings.findChildViewById(rootView, id);
      if (audioSelection == null) {
        break missingId;
      }

      id = IdRes.btn_photo_view;
      ImageButton photoViewButton = ViewBindings.findChildViewById(rootView, id);
      if (photoViewButton == null) {
        break missingId;
      }

      id = IdRes.btnQuit;
      QuitBtn quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = IdRes.btn_record;
      CircleProgressButtonView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = IdRes.btn_switch_camera;
      ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = IdRes.capture_status;
      TextView captureStatusText = ViewBindings.findChildViewById(rootView, id);
      if (captureStatusText == null) {
        break missingId;
      }

      // The overlay is the root itself, not a view found by id, so it gets no null check. A root
      // that is not a FrameLayout fails on this cast with ClassCastException before iv_torch is
      // looked up.
      FrameLayout overlayLayout = (FrameLayout) rootView;

      id = IdRes.iv_torch;
      ImageButton torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      id = IdRes.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // The constructor stores the references exactly as given. @NonNull is only an annotation and
      // adds no runtime check, so code that calls the constructor directly must supply real views.
      return new FragmentCameraBinding((FrameLayout) rootView, audioSelection, photoViewButton,
          quitButton, recordButton, switchCameraButton, captureStatusText, overlayLayout,
          torchButton, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
