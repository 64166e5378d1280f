/*
 * Runs the parking-record screen. onCreate inflates the layout and binds the views; then init sets
 * the back icon, the title and the back-click handler, and initState sizes the status-bar spacer.
 * The back button is the only view given this activity as click listener, so onClick handles only
 * that button and finishes the activity.
 */
package com.bratevia.parking.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.utils.ToolUtils;

public class RecordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    TextView mTopButton2;
    @BindView(R.id.topButton3)
    ImageView mTopButton3;
    @BindView(R.id.ll_bar)
    LinearLayout mLlBar;
    @BindView(R.id.record_recycler)
    RecyclerView mRecordRecycler;
    @BindView(R.id.record_swiperefreshlayout)
    SwipeRefreshLayout mRecordSwiperefreshlayout;

    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);

        init();
        initState();

    }

    private void init() {
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText("停车记录");

        mTopButton1.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topButton1:
                finish();
                break;
        }
    }

    //状态栏 沉浸式
    private void initState() {
        // From API 19 the status bar becomes translucent, and ll_bar is shown at the height
        // ToolUtils reports, which keeps the title bar clear of it. The view is fetched again by
        // id rather than through mLlBar, and its parent must be a LinearLayout for the cast.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)   //4.4版本以上
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            LinearLayout linear_bar = findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);

            int statusHeight = ToolUtils.getStatusHeight(getApplicationContext());

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_bar.getLayoutParams();
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);

        }
    }

}
