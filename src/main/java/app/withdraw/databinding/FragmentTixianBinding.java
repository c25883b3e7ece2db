/*
 * Holds typed references to the views of the fragment_tixian layout so callers can reach them
 * without repeated lookups. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up every required child by ID in a fixed order, wraps the six tx_grid_N
 * children in CashItemBinding objects, and hands everything to the constructor. If any lookup
 * returns null, bind stops and throws instead of returning a partly filled binding. The resulting
 * object only stores references and exposes the root through getRoot.
 */
package app.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.my.yykd.R;
import com.xq.qyad.widget.QYTextView;

/**
 * Instances are only useful once every field is set, and bind guarantees that by constructing one
 * only after all lookups succeed; each field is final, so the references never change after
 * construction.
 */
public final class FragmentTixianBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind casts its argument to this type,
   * so that argument must itself be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView hbGzClose;

  @NonNull
  public final LinearLayout hbGzLayout;

  /**
   * Like the other view fields, named as the camel-case form of its layout ID (refresh here,
   * hb_gz_close for hbGzClose), which keeps the lookup in bind easy to match against its field.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tipFl;

  @NonNull
  public final TextView txBottomMoney;

  @NonNull
  public final TextView txBottomMoneyAll;

  @NonNull
  public final TextView txBottomMoneyBtn;

  @NonNull
  public final RelativeLayout txBtnLayout;

  @NonNull
  public final TextView txCoinCoin;

  @NonNull
  public final TextView txCoinCoinZs;

  @NonNull
  public final RelativeLayout txCoinLayout;

  @NonNull
  public final TextView txCoinTxq;

  @NonNull
  public final RelativeLayout txCoinTxqLayout;

  @NonNull
  public final TextView txCoinXj;

  @NonNull
  public final TextView txCoinXjContent;

  @NonNull
  public final TextView txCoinXjZs;

  @NonNull
  public final RelativeLayout txCoinZsLayout;

  /**
   * The six grid fields break the field-to-ID naming pattern: grid1 comes from R.id.tx_grid_1,
   * grid2 from R.id.tx_grid_2, and so on up to grid6. They hold nested CashItemBinding objects,
   * not views, so callers reach the inner views through them.
   */
  @NonNull
  public final CashItemBinding grid1;

  @NonNull
  public final CashItemBinding grid2;

  @NonNull
  public final CashItemBinding grid3;

  @NonNull
  public final CashItemBinding grid4;

  @NonNull
  public final CashItemBinding grid5;

  @NonNull
  public final CashItemBinding grid6;

  @NonNull
  public final TextView txGridCount;

  @NonNull
  public final TextView txGridName;

  @NonNull
  public final RelativeLayout txMoreEmptyLayout;

  @NonNull
  public final TextView txMoreEmptyLayoutNum;

  @NonNull
  public final LinearLayout txMoreLayout;

  @NonNull
  public final TextView txMoreLayoutNum;

  @NonNull
  public final TextView txRecord;

  @NonNull
  public final LinearLayout txShowLayout;

  @NonNull
  public final RelativeLayout txTaskLayout;

  @NonNull
  public final TextView txTaskTitle;

  @NonNull
  public final TextView txTaskTxqCount;

  @NonNull
  public final TextView txTaskTxqGet;

  @NonNull
  public final TextView txTaskTxqNum;

  @NonNull
  public final ProgressBar txTaskTxqProgress;

  @NonNull
  public final LinearLayout txTopLayout;

  @NonNull
  public final TextView txWxAccount;

  /**
   * Declared with the custom QYTextView type; the cast in bind means the view with ID wx_chose
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final QYTextView wxChose;

  @NonNull
  public final RelativeLayout wxLayout;

  @NonNull
  public final TextView wxNameBind;

  @NonNull
  public final TextView zfbAccount;

  @NonNull
  public final EditText zfbAccountInput;

  @NonNull
  public final TextView zfbAccountShow;

  @NonNull
  public final TextView zfbBind;

  @NonNull
  public final QYTextView zfbChose;

  @NonNull
  public final RelativeLayout zfbInputAccountLayout;

  @NonNull
  public final RelativeLayout zfbLayout;

  @NonNull
  public final TextView zfbName;

  @NonNull
  public final EditText zfbNameInput;

  /**
   * Takes the root followed by every child reference in the same order as the fields, and stores
   * each one unchanged. It does no checks of its own, so callers other than bind must supply
   * non-null views that belong to the same tree.
   */
  public FragmentTixianBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView hbGzClose, @NonNull LinearLayout hbGzLayout,
      @NonNull SwipeRefreshLayout refresh, @NonNull TextView tipFl,
      @NonNull TextView txBottomMoney, @NonNull TextView txBottomMoneyAll,
      @NonNull TextView txBottomMoneyBtn, @NonNull RelativeLayout txBtnLayout,
      @NonNull TextView txCoinCoin, @NonNull TextView txCoinCoinZs,
      @NonNull RelativeLayout txCoinLayout, @NonNull TextView txCoinTxq,
      @NonNull RelativeLayout txCoinTxqLayout, @NonNull TextView txCoinXj,
      @NonNull TextView txCoinXjContent, @NonNull TextView txCoinXjZs,
      @NonNull RelativeLayout txCoinZsLayout, @NonNull CashItemBinding grid1,
      @NonNull CashItemBinding grid2, @NonNull CashItemBinding grid3,
      @NonNull CashItemBinding grid4, @NonNull CashItemBinding grid5,
      @NonNull CashItemBinding grid6, @NonNull TextView txGridCount, @NonNull TextView txGridName,
      @NonNull RelativeLayout txMoreEmptyLayout, @NonNull TextView txMoreEmptyLayoutNum,
      @NonNull LinearLayout txMoreLayout, @NonNull TextView txMoreLayoutNum,
      @NonNull TextView txRecord, @NonNull LinearLayout txShowLayout,
      @NonNull RelativeLayout txTaskLayout, @NonNull TextView txTaskTitle,
      @NonNull TextView txTaskTxqCount, @NonNull TextView txTaskTxqGet,
      @NonNull TextView txTaskTxqNum, @NonNull ProgressBar txTaskTxqProgress,
      @NonNull LinearLayout txTopLayout, @NonNull TextView txWxAccount,
      @NonNull QYTextView wxChose, @NonNull RelativeLayout wxLayout, @NonNull TextView wxNameBind,
      @NonNull TextView zfbAccount, @NonNull EditText zfbAccountInput,
      @NonNull TextView zfbAccountShow, @NonNull TextView zfbBind, @NonNull QYTextView zfbChose,
      @NonNull RelativeLayout zfbInputAccountLayout, @NonNull RelativeLayout zfbLayout,
      @NonNull TextView zfbName, @NonNull EditText zfbNameInput) {
    // Every assignment copies a parameter into the field of the same name; adding a view to the
    // layout means adding a field, a parameter here, an assignment, and a lookup in bind, in
    // matching positions.
    this.rootView = rootView;
    this.back = back;
    this.hbGzClose = hbGzClose;
    this.hbGzLayout = hbGzLayout;
    this.refresh = refresh;
    this.tipFl = tipFl;
    this.txBottomMoney = txBottomMoney;
    this.txBottomMoneyAll = txBottomMoneyAll;
    this.txBottomMoneyBtn = txBottomMoneyBtn;
    this.txBtnLayout = txBtnLayout;
    this.txCoinCoin = txCoinCoin;
    this.txCoinCoinZs = txCoinCoinZs;
    this.txCoinLayout = txCoinLayout;
    this.txCoinTxq = txCoinTxq;
    this.txCoinTxqLayout = txCoinTxqLayout;
    this.txCoinXj = txCoinXj;
    this.txCoinXjContent = txCoinXjContent;
    this.txCoinXjZs = txCoinXjZs;
    this.txCoinZsLayout = txCoinZsLayout;
    this.grid1 = grid1;
    this.grid2 = grid2;
    this.grid3 = grid3;
    this.grid4 = grid4;
    this.grid5 = grid5;
    this.grid6 = grid6;
    this.txGridCount = txGridCount;
    this.txGridName = txGridName;
    this.txMoreEmptyLayout = txMoreEmptyLayout;
    this.txMoreEmptyLayoutNum = txMoreEmptyLayoutNum;
    this.txMoreLayout = txMoreLayout;
    this.txMoreLayoutNum = txMoreLayoutNum;
    this.txRecord = txRecord;
    this.txShowLayout = txShowLayout;
    this.txTaskLayout = txTaskLayout;
    this.txTaskTitle = txTaskTitle;
    this.txTaskTxqCount = txTaskTxqCount;
    this.txTaskTxqGet = txTaskTxqGet;
    this.txTaskTxqNum = txTaskTxqNum;
    this.txTaskTxqProgress = txTaskTxqProgress;
    this.txTopLayout = txTopLayout;
    this.txWxAccount = txWxAccount;
    this.wxChose = wxChose;
    this.wxLayout = wxLayout;
    this.wxNameBind = wxNameBind;
    this.zfbAccount = zfbAccount;
    this.zfbAccountInput = zfbAccountInput;
    this.zfbAccountShow = zfbAccountShow;
    this.zfbBind = zfbBind;
    this.zfbChose = zfbChose;
    this.zfbInputAccountLayout = zfbInputAccountLayout;
    this.zfbLayout = zfbLayout;
    this.zfbName = zfbName;
    this.zfbNameInput = zfbNameInput;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, narrowed to RelativeLayout so callers get
   * the concrete type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view tree for R.layout.fragment_tixian and returns a binding for it. When
   * attachToParent is true, parent is dereferenced directly, so callers passing true must also
   * pass a non-null parent.
   */
  @NonNull
  public static FragmentTixianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned root is the layout's own top view.
    // Passing parent still lets the inflater apply the parent's layout parameters to that root.
    View root = inflater.inflate(R.layout.fragment_tixian, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the inflated view
    // rather than at the parent that LayoutInflater would return when attaching itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child in the freshly inflated layout makes bind throw here, so inflate never
    // returns a partial binding.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID, one after another, and builds the binding only
   * if all are present. findViewById searches rootView and its descendants, so rootView must be
   * the top of the fragment_tixian tree or any view containing those IDs.
   */
  @NonNull
  public static FragmentTixianBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Labelled block used as a single exit for every failed lookup: each null check jumps past the
    // return to the error code at the end. The label shares its name with the local String
    // declared later, which Java allows because labels live in a separate namespace.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing; only the
      // first one reached is named, and the lookups after it are not run.
      id = R.id.back;
      // Each cast assumes the view under this ID has the declared type; a different class fails
      // with ClassCastException, not with the missing-view message.
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hb_gz_close;
      ImageView hbGzClose = (ImageView) rootView.findViewById(id);
      if (hbGzClose == null) {
        break missingId;
      }

      id = R.id.hb_gz_layout;
      LinearLayout hbGzLayout = (LinearLayout) rootView.findViewById(id);
      if (hbGzLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tip_fl;
      TextView tipFl = (TextView) rootView.findViewById(id);
      if (tipFl == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money;
      TextView txBottomMoney = (TextView) rootView.findViewById(id);
      if (txBottomMoney == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_all;
      TextView txBottomMoneyAll = (TextView) rootView.findViewById(id);
      if (txBottomMoneyAll == null) {
        break missingId;
      }

      id = R.id.tx_bottom_money_btn;
      TextView txBottomMoneyBtn = (TextView) rootView.findViewById(id);
      if (txBottomMoneyBtn == null) {
        break missingId;
      }

      id = R.id.tx_btn_layout;
      RelativeLayout txBtnLayout = (RelativeLayout) rootView.findViewById(id);
      if (txBtnLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin;
      TextView txCoinCoin = (TextView) rootView.findViewById(id);
      if (txCoinCoin == null) {
        break missingId;
      }

      id = R.id.tx_coin_coin_zs;
      TextView txCoinCoinZs = (TextView) rootView.findViewById(id);
      if (txCoinCoinZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_layout;
      RelativeLayout txCoinLayout = (RelativeLayout) rootView.findViewById(id);
      if (txCoinLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_txq;
      TextView txCoinTxq = (TextView) rootView.findViewById(id);
      if (txCoinTxq == null) {
        break missingId;
      }

      id = R.id.tx_coin_txq_layout;
      RelativeLayout txCoinTxqLayout = (RelativeLayout) rootView.findViewById(id);
      if (txCoinTxqLayout == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj;
      TextView txCoinXj = (TextView) rootView.findViewById(id);
      if (txCoinXj == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_content;
      TextView txCoinXjContent = (TextView) rootView.findViewById(id);
      if (txCoinXjContent == null) {
        break missingId;
      }

      id = R.id.tx_coin_xj_zs;
      TextView txCoinXjZs = (TextView) rootView.findViewById(id);
      if (txCoinXjZs == null) {
        break missingId;
      }

      id = R.id.tx_coin_zs_layout;
      RelativeLayout txCoinZsLayout = (RelativeLayout) rootView.findViewById(id);
      if (txCoinZsLayout == null) {
        break missingId;
      }

      // Grid entries are fetched as plain View because their concrete type is left to
      // CashItemBinding.
      id = R.id.tx_grid_1;
      View grid1 = rootView.findViewById(id);
      if (grid1 == null) {
        break missingId;
      }
      // The found view is passed to CashItemBinding.bind and only the returned binding is kept,
      // which is why the fields grid1 to grid6 hold bindings rather than views.
      CashItemBinding binding_grid1 = CashItemBinding.bind(grid1);

      id = R.id.tx_grid_2;
      View grid2 = rootView.findViewById(id);
      if (grid2 == null) {
        break missingId;
      }
      CashItemBinding binding_grid2 = CashItemBinding.bind(grid2);

      id = R.id.tx_grid_3;
      View grid3 = rootView.findViewById(id);
      if (grid3 == null) {
        break missingId;
      }
      CashItemBinding binding_grid3 = CashItemBinding.bind(grid3);

      id = R.id.tx_grid_4;
      View grid4 = rootView.findViewById(id);
      if (grid4 == null) {
        break missingId;
      }
      CashItemBinding binding_grid4 = CashItemBinding.bind(grid4);

      id = R.id.tx_grid_5;
      View grid5 = rootView.findViewById(id);
      if (grid5 == null) {
        break missingId;
      }
      CashItemBinding binding_grid5 = CashItemBinding.bind(grid5);

      id = R.id.tx_grid_6;
      View grid6 = rootView.findViewById(id);
      if (grid6 == null) {
        break missingId;
      }
      CashItemBinding binding_grid6 = CashItemBinding.bind(grid6);

      // Lookups resume for plain views after the sixth grid entry; as before, a null result jumps
      // straight to the error code with id set to this view's ID.
      id = R.id.tx_grid_count;
      TextView txGridCount = (TextView) rootView.findViewById(id);
      if (txGridCount == null) {
        break missingId;
      }

      id = R.id.tx_grid_name;
      TextView txGridName = (TextView) rootView.findViewById(id);
      if (txGridName == null) {
        break missingId;
      }

      id = R.id.tx_more_empty_layout;
      RelativeLayout txMoreEmptyLayout = (RelativeLayout) rootView.findViewById(id);
      if (txMoreEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_empty_layout_num;
      TextView txMoreEmptyLayoutNum = (TextView) rootView.findViewById(id);
      if (txMoreEmptyLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_more_layout;
      LinearLayout txMoreLayout = (LinearLayout) rootView.findViewById(id);
      if (txMoreLayout == null) {
        break missingId;
      }

      id = R.id.tx_more_layout_num;
      TextView txMoreLayoutNum = (TextView) rootView.findViewById(id);
      if (txMoreLayoutNum == null) {
        break missingId;
      }

      id = R.id.tx_record;
      TextView txRecord = (TextView) rootView.findViewById(id);
      if (txRecord == null) {
        break missingId;
      }

      id = R.id.tx_show_layout;
      LinearLayout txShowLayout = (LinearLayout) rootView.findViewById(id);
      if (txShowLayout == null) {
        break missingId;
      }

      id = R.id.tx_task_layout;
      RelativeLayout txTaskLayout = (RelativeLayout) rootView.findViewById(id);
      if (txTaskLayout == null) {
        break missingId;
      }

      id = R.id.tx_task_title;
      TextView txTaskTitle = (TextView) rootView.findViewById(id);
      if (txTaskTitle == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_count;
      TextView txTaskTxqCount = (TextView) rootView.findViewById(id);
      if (txTaskTxqCount == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_get;
      TextView txTaskTxqGet = (TextView) rootView.findViewById(id);
      if (txTaskTxqGet == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_num;
      TextView txTaskTxqNum = (TextView) rootView.findViewById(id);
      if (txTaskTxqNum == null) {
        break missingId;
      }

      id = R.id.tx_task_txq_progress;
      ProgressBar txTaskTxqProgress = (ProgressBar) rootView.findViewById(id);
      if (txTaskTxqProgress == null) {
        break missingId;
      }

      id = R.id.tx_top_layout;
      LinearLayout txTopLayout = (LinearLayout) rootView.findViewById(id);
      if (txTopLayout == null) {
        break missingId;
      }

      id = R.id.tx_wx_account;
      TextView txWxAccount = (TextView) rootView.findViewById(id);
      if (txWxAccount == null) {
        break missingId;
      }

      id = R.id.wx_chose;
      QYTextView wxChose = (QYTextView) rootView.findViewById(id);
      if (wxChose == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      RelativeLayout wxLayout = (RelativeLayout) rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wx_name_bind;
      TextView wxNameBind = (TextView) rootView.findViewById(id);
      if (wxNameBind == null) {
        break missingId;
      }

      id = R.id.zfb_account;
      TextView zfbAccount = (TextView) rootView.findViewById(id);
      if (zfbAccount == null) {
        break missingId;
      }

      // zfbAccountInput and zfbNameInput are the only lookups cast to EditText, so they are the
      // views that accept text input.
      id = R.id.zfb_account_input;
      EditText zfbAccountInput = (EditText) rootView.findViewById(id);
      if (zfbAccountInput == null) {
        break missingId;
      }

      id = R.id.zfb_account_show;
      TextView zfbAccountShow = (TextView) rootView.findViewById(id);
      if (zfbAccountShow == null) {
        break missingId;
      }

      id = R.id.zfb_bind;
      TextView zfbBind = (TextView) rootView.findViewById(id);
      if (zfbBind == null) {
        break missingId;
      }

      id = R.id.zfb_chose;
      QYTextView zfbChose = (QYTextView) rootView.findViewById(id);
      if (zfbChose == null) {
        break missingId;
      }

      id = R.id.zfb_input_account_layout;
      RelativeLayout zfbInputAccountLayout = (RelativeLayout) rootView.findViewById(id);
      if (zfbInputAccountLayout == null) {
        break missingId;
      }

      id = R.id.zfb_layout;
      RelativeLayout zfbLayout = (RelativeLayout) rootView.findViewById(id);
      if (zfbLayout == null) {
        break missingId;
      }

      id = R.id.zfb_name;
      TextView zfbName = (TextView) rootView.findViewById(id);
      if (zfbName == null) {
        break missingId;
      }

      id = R.id.zfb_name_input;
      EditText zfbNameInput = (EditText) rootView.findViewById(id);
      if (zfbNameInput == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast to RelativeLayout
      // here, so passing some other view type fails with ClassCastException even if all children
      // exist.
      return new FragmentTixianBinding((RelativeLayout) rootView, back, hbGzClose, hbGzLayout,
          refresh, tipFl, txBottomMoney, txBottomMoneyAll, txBottomMoneyBtn, txBtnLayout,
          txCoinCoin, txCoinCoinZs, txCoinLayout, txCoinTxq, txCoinTxqLayout, txCoinXj,
          txCoinXjContent, txCoinXjZs, txCoinZsLayout, binding_grid1, binding_grid2, binding_grid3,
          binding_grid4, binding_grid5, binding_grid6, txGridCount, txGridName, txMoreEmptyLayout,
          txMoreEmptyLayoutNum, txMoreLayout, txMoreLayoutNum, txRecord, txShowLayout, txTaskLayout,
          txTaskTitle, txTaskTxqCount, txTaskTxqGet, txTaskTxqNum, txTaskTxqProgress, txTopLayout,
          txWxAccount, wxChose, wxLayout, wxNameBind, zfbAccount, zfbAccountInput, zfbAccountShow,
          zfbBind, zfbChose, zfbInputAccountLayout, zfbLayout, zfbName, zfbNameInput);
    }
    // Turns the numeric ID into its resource name, which has the form package:type/entry. For
    // example, if back is found but hb_gz_close is not, id still equals R.id.hb_gz_close, so the
    // name ends in id/hb_gz_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the readable name appended, so a layout that has lost or renamed a view ID
    // produces a message such as Missing required view with ID: followed by that name, instead of
    // a null field surfacing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
