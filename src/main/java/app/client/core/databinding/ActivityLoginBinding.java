/*
 * View binding for the sign-in screen. bind resolves fourteen views under a FrameLayout root: the
 * two sign-in buttons, the agreement row with its check image, the agreement dialog with its mask
 * and two buttons, and the policy texts with their links. It stores them in public final fields,
 * which the screen's code reads instead of searching the view tree. Every view is required.
 * Lookups run in field order, and the first absent ID ends the binding with a
 * NullPointerException.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.yykd.R;

/**
 * Holds direct references to the views in activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the bound view to FrameLayout to fill it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Both sign-in buttons are bound as TextView, so the layout may use TextView or any subclass of
   * it; any other type fails at bind's cast.
   */
  @NonNull
  public final TextView btnAlipayLogin;

  @NonNull
  public final TextView btnWxLogin;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final LinearLayout layoutAgreeDialog;

  /**
   * Typed as a plain View, so any view type under layout_agree_mask binds without a cast.
   */
  @NonNull
  public final View layoutAgreeMask;

  @NonNull
  public final TextView tvAgreeCancel;

  @NonNull
  public final TextView tvAgreeConfirm;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvPrivacyPolicyLink;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserAgreementLink;

  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAlipayLogin,
      @NonNull TextView btnWxLogin, @NonNull ImageView ivAgree, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutAgree, @NonNull LinearLayout layoutAgreeDialog,
      @NonNull View layoutAgreeMask, @NonNull TextView tvAgreeCancel,
      @NonNull TextView tvAgreeConfirm, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvPrivacyPolicyLink, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserAgreementLink) {
    this.rootView = rootView;
    this.btnAlipayLogin = btnAlipayLogin;
    this.btnWxLogin = btnWxLogin;
    this.ivAgree = ivAgree;
    this.ivClose = ivClose;
    this.layoutAgree = layoutAgree;
    this.layoutAgreeDialog = layoutAgreeDialog;
    this.layoutAgreeMask = layoutAgreeMask;
    this.tvAgreeCancel = tvAgreeCancel;
    this.tvAgreeConfirm = tvAgreeConfirm;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPrivacyPolicyLink = tvPrivacyPolicyLink;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserAgreementLink = tvUserAgreementLink;
  }

  /**
   * Narrows ViewBinding's View return to FrameLayout, so callers get the root's own type without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the XML root's layout params apply only once getRoot() is attached, for
    // example through setContentView.
    return bind(inflater.inflate(R.layout.activity_login, null, false));
  }

  /**
   * rootView must be the root of an inflated activity_login. The first required view that is not found
   * is named in a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to the ID just tried. The
    // full set returns from inside, so only a missing view reaches the exception below.
    missingId: {
      // Lookups follow field order. If both tv_agree_cancel and tv_user_agreement were absent, the
      // exception would name tv_agree_cancel, because it is tried first.
      id = R.id.btn_alipay_login;
      TextView btnAlipayLogin = (TextView) rootView.findViewById(id);
      if (btnAlipayLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      TextView btnWxLogin = (TextView) rootView.findViewById(id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = (ImageView) rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = (LinearLayout) rootView.findViewById(id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layout_agree_dialog;
      LinearLayout layoutAgreeDialog = (LinearLayout) rootView.findViewById(id);
      if (layoutAgreeDialog == null) {
        break missingId;
      }

      id = R.id.layout_agree_mask;
      // No cast here, matching the View-typed field.
      View layoutAgreeMask = rootView.findViewById(id);
      if (layoutAgreeMask == null) {
        break missingId;
      }

      id = R.id.tv_agree_cancel;
      TextView tvAgreeCancel = (TextView) rootView.findViewById(id);
      if (tvAgreeCancel == null) {
        break missingId;
      }

      id = R.id.tv_agree_confirm;
      TextView tvAgreeConfirm = (TextView) rootView.findViewById(id);
      if (tvAgreeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_link;
      TextView tvPrivacyPolicyLink = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_link;
      TextView tvUserAgreementLink = (TextView) rootView.findViewById(id);
      if (tvUserAgreementLink == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; another root type throws ClassCastException only
      // after all fourteen lookups have passed.
      return new ActivityLoginBinding((FrameLayout) rootView, btnAlipayLogin, btnWxLogin, ivAgree,
          ivClose, layoutAgree, layoutAgreeDialog, layoutAgreeMask, tvAgreeCancel, tvAgreeConfirm,
          tvPrivacyPolicy, tvPrivacyPolicyLink, tvUserAgreement, tvUserAgreementLink);
    }
    // getResourceName gives the package:id/entry form, so the message says which layout ID is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
