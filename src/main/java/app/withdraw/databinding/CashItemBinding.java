/*
 * View binding for one cash_item tile, which holds a background layout and three texts. bind looks
 * these up from the tile's own root, so a bind on each tile finds that tile's views even though
 * all the tiles share the same IDs.
 */
package app.withdraw.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.yykd.R;

/**
 * Holds direct references to the views of one cash_item tile. FragmentTixianBinding binds each
 * included tile from its own root, so the six tiles' equal IDs stay apart.
 */
public final class CashItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound as RelativeLayout; bind casts it, so the XML type must match.
   */
  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView rmbText;

  public CashItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgView,
      @NonNull TextView coinText, @NonNull TextView contentText, @NonNull TextView rmbText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.coinText = coinText;
    this.contentText = contentText;
    this.rmbText = rmbText;
  }

  /**
   * Narrows ViewBinding's View return to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of an inflated cash_item. The first required view that is not found
   * is named in a NullPointerException.
   */
  @NonNull
  public static CashItemBinding bind(@NonNull View rootView) {
    // The failed lookup's ID stays in id for the exception message.
    int id;
    // A failed lookup breaks out of this block; only a complete tile returns from inside it.
    missingId: {
      // Lookups run in field order. With coin_text and rmb_text both absent, the exception names
      // coin_text.
      id = R.id.bg_view;
      RelativeLayout bgView = (RelativeLayout) rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = (TextView) rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = (TextView) rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.rmb_text;
      TextView rmbText = (TextView) rootView.findViewById(id);
      if (rmbText == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout; another root type throws ClassCastException after
      // the four lookups have passed.
      return new CashItemBinding((RelativeLayout) rootView, bgView, coinText, contentText, rmbText);
    }
    // getResourceName gives the package:id/entry form of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
