/*
 * Shows the withdrawal records layout and nothing more; it loads no data and reads no intent
 * extras.
 */
package com.xq.qyad.ui.mine;

import android.os.Bundle;

import app.client.core.base.BaseActivity;

import com.my.yykd.R;

/** The withdrawal records page; no source of records is part of this app, so it lists none. */
public class TxRecordActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_record);
    }
}
