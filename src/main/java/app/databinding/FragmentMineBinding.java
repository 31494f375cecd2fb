/*
 * Binds the mine tab layout to typed view references. inflate creates the layout, and bind looks
 * up each required child by id, building the binding only when all twenty-one are found. A missing
 * child ends bind with a NullPointerException that names that child's resource, so callers get
 * either a complete binding or none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding for LayoutIds.fragment_mine, the "mine" tab: the user header (userInfo with the head
 * image ivPeopleHead, tvName, tvId, tvCompany, background ivTopBg), the membership card
 * (layoutVip: ivVipLogo, tvVipState, tvVipDec, tvExpire, tvBottomExpireDate, tvUpdateVip), the
 * visiting-card row, the store block (layoutMineStore: storeDecorationIndex, cvShop, cvSM) and
 * the rows cvMine, cvHelp and cvSetting.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which is not itself looked up by id; getRoot returns it.
   */
  @NonNull
  public final View root;

  /**
   * Never null, because bind constructs the binding only after this lookup and every other one has
   * succeeded.
   */
  @NonNull
  public final View userInfo;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivPeopleHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final View layoutVip;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final TextView tvVipState;

  @NonNull
  public final TextView tvVipDec;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvBottomExpireDate;

  @NonNull
  public final TextView tvUpdateVip;

  /**
   * Declared as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View layoutVisitingCard;

  @NonNull
  public final View layoutMineStore;

  @NonNull
  public final View storeDecorationIndex;

  @NonNull
  public final View cvShop;

  @NonNull
  public final View cvSM;

  @NonNull
  public final View cvMine;

  @NonNull
  public final View cvHelp;

  @NonNull
  public final View cvSetting;

  /**
   * Stores the views as given, without checks; bind passes only views it found under rootView.
   */
  public FragmentMineBinding(@NonNull View root, @NonNull View userInfo, @NonNull ImageView ivTopBg, @NonNull ImageView ivPeopleHead, @NonNull TextView tvName, @NonNull TextView tvId, @NonNull TextView tvCompany, @NonNull View layoutVip, @NonNull ImageView ivVipLogo, @NonNull TextView tvVipState, @NonNull TextView tvVipDec, @NonNull TextView tvExpire, @NonNull TextView tvBottomExpireDate, @NonNull TextView tvUpdateVip, @NonNull View layoutVisitingCard, @NonNull View layoutMineStore, @NonNull View storeDecorationIndex, @NonNull View cvShop, @NonNull View cvSM, @NonNull View cvMine, @NonNull View cvHelp, @NonNull View cvSetting) {
    this.root = root;
    this.userInfo = userInfo;
    this.ivTopBg = ivTopBg;
    this.ivPeopleHead = ivPeopleHead;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvCompany = tvCompany;
    this.layoutVip = layoutVip;
    this.ivVipLogo = ivVipLogo;
    this.tvVipState = tvVipState;
    this.tvVipDec = tvVipDec;
    this.tvExpire = tvExpire;
    this.tvBottomExpireDate = tvBottomExpireDate;
    this.tvUpdateVip = tvUpdateVip;
    this.layoutVisitingCard = layoutVisitingCard;
    this.layoutMineStore = layoutMineStore;
    this.storeDecorationIndex = storeDecorationIndex;
    this.cvShop = cvShop;
    this.cvSM = cvSM;
    this.cvMine = cvMine;
    this.cvHelp = cvHelp;
    this.cvSetting = cvSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a binding made by inflate, this is the top view of fragment_mine.
    return root;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout parameters, while
    // attachToParent alone decides below whether the view is added.
    View root = inflater.inflate(LayoutIds.fragment_mine, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind search only below root, so attaching to parent first doesn't change what
    // they find.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, id still holds
    // the id that was not found.
    int id;
    // Each break leaves this block at the first missing view and skips the return. Lookups run in
    // field order, so if both tvId and cvHelp are absent, the message names tvId.
    missingId: {
      id = ViewIds.userInfo;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id.
      View userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = ViewIds.ivTopBg;
      // The generic result is cast to ImageView at this assignment, so a view of another type
      // under this id fails here with ClassCastException.
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ViewIds.ivPeopleHead;
      ImageView ivPeopleHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPeopleHead == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = ViewIds.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = ViewIds.layoutVip;
      View layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      id = ViewIds.ivVipLogo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = ViewIds.tvVipState;
      TextView tvVipState = ViewBindings.findChildViewById(rootView, id);
      if (tvVipState == null) {
        break missingId;
      }

      id = ViewIds.tvVipDec;
      TextView tvVipDec = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDec == null) {
        break missingId;
      }

      id = ViewIds.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = ViewIds.tvBottomExpireDate;
      TextView tvBottomExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExpireDate == null) {
        break missingId;
      }

      id = ViewIds.tvUpdateVip;
      TextView tvUpdateVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVip == null) {
        break missingId;
      }

      id = ViewIds.layoutVisitingCard;
      View layoutVisitingCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitingCard == null) {
        break missingId;
      }

      // layoutMineStore and the store views after it are all required, so a layout without the
      // store block fails to bind.
      id = ViewIds.layoutMineStore;
      View layoutMineStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineStore == null) {
        break missingId;
      }

      id = ViewIds.storeDecorationIndex;
      View storeDecorationIndex = ViewBindings.findChildViewById(rootView, id);
      if (storeDecorationIndex == null) {
        break missingId;
      }

      id = ViewIds.cvShop;
      View cvShop = ViewBindings.findChildViewById(rootView, id);
      if (cvShop == null) {
        break missingId;
      }

      id = ViewIds.cvSM;
      View cvSM = ViewBindings.findChildViewById(rootView, id);
      if (cvSM == null) {
        break missingId;
      }

      id = ViewIds.cvMine;
      View cvMine = ViewBindings.findChildViewById(rootView, id);
      if (cvMine == null) {
        break missingId;
      }

      id = ViewIds.cvHelp;
      View cvHelp = ViewBindings.findChildViewById(rootView, id);
      if (cvHelp == null) {
        break missingId;
      }

      id = ViewIds.cvSetting;
      View cvSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
        break missingId;
      }

      // Reached only when none of the twenty-one lookups broke out, so every argument is non-null.
      return new FragmentMineBinding(rootView, userInfo, ivTopBg, ivPeopleHead, tvName, tvId, tvCompany, layoutVip, ivVipLogo, tvVipState, tvVipDec, tvExpire, tvBottomExpireDate, tvUpdateVip, layoutVisitingCard, layoutMineStore, storeDecorationIndex, cvShop, cvSM, cvMine, cvHelp, cvSetting);
    }
    // Turns the failing id into its full resource name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
