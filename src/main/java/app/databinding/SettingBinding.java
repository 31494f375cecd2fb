/*
 * Binds the activity_setting layout: a ConstraintLayout root with an image, a CustomSwitch, ten
 * LinearLayouts and two text views. bind requires nineteen child ids in a fixed order but keeps
 * only fourteen of them as fields. iv2, layoutCatch, layoutH5Cache, layoutTop and switch2 are
 * presence checks only. As in the other bindings, the first id that cannot be found stops binding
 * with a NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsavia.blj.commom.widget.CustomSwitch;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class SettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutApi;

  @NonNull
  public final LinearLayout layoutAppEnvironment;

  @NonNull
  public final LinearLayout layoutAppVersion;

  @NonNull
  public final LinearLayout layoutBrowser;

  @NonNull
  public final LinearLayout layoutDevelop;

  @NonNull
  public final LinearLayout layoutLogoff;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final CustomSwitch switch1;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView versionText;

  /**
   * Fifteen parameters, ten of them LinearLayouts in a row. The call in bind must match this order
   * exactly, because misordering arguments of the same type compiles without error and silently
   * mixes up the fields.
   */
  public SettingBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView1,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layoutApi, @NonNull LinearLayout layoutAppEnvironment,
      @NonNull LinearLayout layoutAppVersion, @NonNull LinearLayout layoutBrowser,
      @NonNull LinearLayout layoutDevelop, @NonNull LinearLayout layoutLogoff,
      @NonNull LinearLayout layoutNotification, @NonNull LinearLayout layoutOther,
      @NonNull CustomSwitch switch1, @NonNull TextView logoutText, @NonNull TextView versionText) {
    this.root = root;
    this.imageView1 = imageView1;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutApi = layoutApi;
    this.layoutAppEnvironment = layoutAppEnvironment;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutBrowser = layoutBrowser;
    this.layoutDevelop = layoutDevelop;
    this.layoutLogoff = layoutLogoff;
    this.layoutNotification = layoutNotification;
    this.layoutOther = layoutOther;
    this.switch1 = switch1;
    this.logoutText = logoutText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so the caller must attach it.
    return bind(inflater.inflate(LayoutIds.activity_setting, null, false));
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // iv2 must exist but is not stored; only iv1 becomes imageView1.
      id = ViewIds.iv2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = ViewIds.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = ViewIds.layoutApi;
      LinearLayout layoutApi = ViewBindings.findChildViewById(rootView, id);
      if (layoutApi == null) {
        break missingId;
      }

      id = ViewIds.layoutAppEnvironment;
      LinearLayout layoutAppEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppEnvironment == null) {
        break missingId;
      }

      id = ViewIds.layoutAppVersion;
      LinearLayout layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersion == null) {
        break missingId;
      }

      id = ViewIds.layoutBrowser;
      LinearLayout layoutBrowser = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrowser == null) {
        break missingId;
      }

      // layoutCatch sits between layoutBrowser and layoutDevelop in the check order. Removing it
      // from the layout makes binding fail here, even though no field exposes it.
      id = ViewIds.layoutCatch;
      LinearLayout layoutCatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatch == null) {
        break missingId;
      }

      id = ViewIds.layoutDevelop;
      LinearLayout layoutDevelop = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevelop == null) {
        break missingId;
      }

      // layoutH5Cache is another presence-only check, and the same holds for layoutTop below.
      id = ViewIds.layoutH5Cache;
      LinearLayout layoutH5Cache = ViewBindings.findChildViewById(rootView, id);
      if (layoutH5Cache == null) {
        break missingId;
      }

      id = ViewIds.layoutLogoff;
      LinearLayout layoutLogoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoff == null) {
        break missingId;
      }

      id = ViewIds.layoutNotification;
      LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = ViewIds.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = ViewIds.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ViewIds.switch1;
      CustomSwitch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // switch2 is required, but only switch1 is exposed as a field.
      id = ViewIds.switch2;
      CustomSwitch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = ViewIds.tvLogout;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = ViewIds.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. The LinearLayout arguments are positional and must stay in constructor
      // order.
      return new SettingBinding((ConstraintLayout) rootView, imageView1, layout1, layout2, layoutApi, layoutAppEnvironment, layoutAppVersion, layoutBrowser, layoutDevelop, layoutLogoff, layoutNotification, layoutOther, switch1, logoutText, versionText);
    }
    // For example, if every lookup through layoutOther succeeds and layoutTop fails, id equals
    // ViewIds.layoutTop here and the message names it. The lookups after it, for the switches and
    // text views, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
