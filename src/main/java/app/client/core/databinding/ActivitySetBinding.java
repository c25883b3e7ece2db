/*
 * View binding for the settings screen. bind resolves the avatar, the back button, four
 * RelativeLayout rows and four texts under a LinearLayout root, and keeps them in public final
 * fields for the screen to read. Every view is required. Lookups run in field order and stop at
 * the first absent ID, which the thrown NullPointerException names.
 */
package app.client.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.yykd.R;

/**
 * Holds direct references to the views in activity_set.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four rows are bound as RelativeLayout and cast in bind, so changing a row's type in the
   * XML also needs a change here.
   */
  @NonNull
  public final RelativeLayout layoutClearCache;

  @NonNull
  public final RelativeLayout layoutPrivacyPolicy;

  @NonNull
  public final RelativeLayout layoutUserAgreement;

  @NonNull
  public final RelativeLayout layoutVersion;

  /**
   * Bound separately from layoutClearCache, although the text may sit inside that row; both IDs
   * must exist.
   */
  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVersion;

  public ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutClearCache,
      @NonNull RelativeLayout layoutPrivacyPolicy, @NonNull RelativeLayout layoutUserAgreement,
      @NonNull RelativeLayout layoutVersion, @NonNull TextView tvCacheSize,
      @NonNull TextView tvLogout, @NonNull TextView tvNickname, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.layoutClearCache = layoutClearCache;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutUserAgreement = layoutUserAgreement;
    this.layoutVersion = layoutVersion;
    this.tvCacheSize = tvCacheSize;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvVersion = tvVersion;
  }

  /**
   * Narrows ViewBinding's View return to LinearLayout, so callers get the root's own type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the XML root's layout params apply only once getRoot() is attached to a
    // parent.
    return bind(inflater.inflate(R.layout.activity_set, null, false));
  }

  /**
   * rootView must be the root of an inflated activity_set. The first required view that is not found
   * is named in a NullPointerException.
   */
  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the ID just tried. Only a complete set
    // returns, so the code after the block runs only for a missing view.
    missingId: {
      // Order matters for the message. With both tv_logout and tv_version absent, the exception
      // names tv_logout, because it is looked up first.
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      RelativeLayout layoutClearCache = (RelativeLayout) rootView.findViewById(id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      RelativeLayout layoutPrivacyPolicy = (RelativeLayout) rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_user_agreement;
      RelativeLayout layoutUserAgreement = (RelativeLayout) rootView.findViewById(id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.layout_version;
      RelativeLayout layoutVersion = (RelativeLayout) rootView.findViewById(id);
      if (layoutVersion == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = (TextView) rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException after
      // all ten lookups have passed.
      return new ActivitySetBinding((LinearLayout) rootView, ivAvatar, ivBack, layoutClearCache,
          layoutPrivacyPolicy, layoutUserAgreement, layoutVersion, tvCacheSize, tvLogout, tvNickname,
          tvVersion);
    }
    // getResourceName gives the package:id/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
