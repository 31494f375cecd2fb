/*
 * Binds the activity_notification_setting layout: a LinearLayout root with five ImageViews and
 * five CustomSwitch toggles, each exposed as a public final field. inflate creates the tree
 * without a parent. bind then resolves every child id in a fixed order, images first and switches
 * after. All ten are required and all ten are kept, so the fields map one-to-one onto iv1 to iv5
 * and switch1 to switch5.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsavia.blj.commom.widget.CustomSwitch;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class NotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The number at the end of each imageView field matches the suffix of the iv id it was found
   * under.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CustomSwitch switch1;

  @NonNull
  public final CustomSwitch switch2;

  @NonNull
  public final CustomSwitch switch3;

  @NonNull
  public final CustomSwitch switch4;

  @NonNull
  public final CustomSwitch switch5;

  /**
   * Takes its arguments in the exact order bind supplies them. Swapping two parameters of the same
   * type would compile but attach the wrong views.
   */
  public NotificationSettingBinding(@NonNull LinearLayout root, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull CustomSwitch switch1, @NonNull CustomSwitch switch2,
      @NonNull CustomSwitch switch3, @NonNull CustomSwitch switch4,
      @NonNull CustomSwitch switch5) {
    this.root = root;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller must add it to a container.
    return bind(inflater.inflate(LayoutIds.activity_notification_setting, null, false));
  }

  @NonNull
  public static NotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    // If iv1 to iv5 and switch1 to switch3 are found but switch4 is not, id still equals
    // ViewIds.switch4 when the block is left. The message then names that resource, and switch5 is
    // never looked up.
    missingId: {
      id = ViewIds.iv1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.iv2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.iv3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.iv4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ViewIds.iv5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ViewIds.switch1;
      CustomSwitch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = ViewIds.switch2;
      CustomSwitch switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = ViewIds.switch3;
      CustomSwitch switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = ViewIds.switch4;
      CustomSwitch switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = ViewIds.switch5;
      CustomSwitch switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type throws
      // ClassCastException here.
      return new NotificationSettingBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, imageView5, switch1, switch2, switch3, switch4, switch5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
