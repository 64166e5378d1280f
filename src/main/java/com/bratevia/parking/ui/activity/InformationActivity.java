/*
 * Shows a screen of profile rows for photo, name, car number and phone, plus a quit button. After
 * the layout is set and its views are bound, init sets the title and back icon and registers this
 * activity as the click listener of the back button, the rows and the quit button. initState then
 * sizes a bar to sit under a translucent status bar. In onClick, the back button closes the
 * screen, and quit clears the shared login flag and opens MainActivity.
 */
package com.bratevia.parking.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.utils.ToolUtils;

public class InformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    TextView mTopButton2;
    @BindView(R.id.topButton3)
    ImageView mTopButton3;
    @BindView(R.id.information_photo_iv)
    ImageView mInformationPhotoIv;
    @BindView(R.id.information_touxiang_rl)
    RelativeLayout mInformationTouxiangRl;
    @BindView(R.id.information_name_tv)
    TextView mInformationNameTv;
    @BindView(R.id.information_name_rl)
    RelativeLayout mInformationNameRl;
    @BindView(R.id.information_carnumber_tv)
    TextView mInformationCarnumberTv;
    @BindView(R.id.information_carnumber_rl)
    RelativeLayout mInformationCarnumberRl;
    @BindView(R.id.information_phone_tv)
    TextView mInformationPhoneTv;
    @BindView(R.id.information_phone_rl)
    RelativeLayout mInformationPhoneRl;
    @BindView(R.id.btn_quit)
    Button mBtnQuit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding must come before init, which dereferences the bound fields; if init ran first,
        // those fields would still be null.
        ButterKnife.bind(this);
        init();
        initState();
    }

    private void init() {
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText("编辑资料");
        mTopButton1.setOnClickListener(this);
        mInformationTouxiangRl.setOnClickListener(this);
        mInformationNameRl.setOnClickListener(this);
        mInformationCarnumberRl.setOnClickListener(this);
        mInformationPhoneRl.setOnClickListener(this);
        mBtnQuit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quit:
                // ApiConstants.LOGIN is a static flag, so clearing it is seen by every screen that
                // reads it. This activity is not finished here.
                ApiConstants.LOGIN = false;
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                break;
            case R.id.topButton1:
                finish();
                break;
        }
    }

    private void initState() {
        // This runs only on API 19 (KITKAT) and later. On older versions the window keeps its
        // normal status bar, and ll_bar stays as the layout declares it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout linear_bar = findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);
            int statusHeight = ToolUtils.getStatusHeight(getApplicationContext());
            // The cast requires ll_bar's parent to be a LinearLayout. The bar's height is set to
            // the status bar height so that the content starts below the translucent bar rather
            // than under it.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_bar.getLayoutParams();
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

}
