/*
 * Sets up the shared title bar: subclass constructors give a title and optionally a layout, and
 * onCreate inflates it, binds the bar, shows the back icon and title, and pads a status-bar
 * spacer. Any layout given must hold topButton1, topTv and a LinearLayout ll_bar whose parent is a
 * LinearLayout.
 */
package com.bratevia.parking.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.utils.ToolUtils;

/**
 * A screen under the title bar, whose back button finishes it. The screens that the app only opens
 * show nothing more; the others give a layout that includes title_bar.
 */
public abstract class TitleActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;

    private final int mLayoutId;
    private final String mTitle;

    protected TitleActivity(String title) {
        this(R.layout.activity_title, title);
    }

    protected TitleActivity(int layoutId, String title) {
        mLayoutId = layoutId;
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which finds the title views in it.
        setContentView(mLayoutId);
        ButterKnife.bind(this);
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText(mTitle);
        mTopButton1.setOnClickListener(this);
        initState();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; subclasses pass their other clicks up here, and unknown
        // ids are ignored.
        if (v.getId() == R.id.topButton1) {
            finish();
        }
    }

    //状态栏 沉浸式
    private void initState() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The translucent status bar lets content draw under it, so the spacer gets exactly
            // the status bar's height to push the title below; a height of 0 leaves it collapsed.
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
