/*
 * Runs the recharge screen. onCreate inflates the layout and binds the views; then init sets the
 * back icon, the title and the click handlers, and initState sizes the status-bar spacer. A single
 * onClick switch on view id handles the back button, which finishes the activity. It also handles
 * the four preset amount views, each of which writes its amount into the input field.
 */
package com.bratevia.parking.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.utils.ToolUtils;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    TextView mTopButton2;
    @BindView(R.id.topButton3)
    ImageView mTopButton3;
    @BindView(R.id.recharge_money_tv)
    TextView mRechargeMoneyTv;
    @BindView(R.id.recharge_input_et)
    EditText mRechargeInputEt;
    @BindView(R.id.recharge_50_tv)
    TextView mRecharge50Tv;
    @BindView(R.id.recharge_100_tv)
    TextView mRecharge100Tv;
    @BindView(R.id.recharge_200_tv)
    TextView mRecharge200Tv;
    @BindView(R.id.recharge_500_tv)
    TextView mRecharge500Tv;
    @BindView(R.id.recharge_zhifubao_ckb)
    CheckBox mRechargeZhifubaoCkb;
    @BindView(R.id.recharge_weixin_ckb)
    CheckBox mRechargeWeixinCkb;
    @BindView(R.id.recharge_yinlian_ckb)
    CheckBox mRechargeYinlianCkb;
    @BindView(R.id.recharge_btn)
    Button mRechargeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);

        init();
        initState();
    }

    /**
     * Only the back button and the four preset amounts get this activity as their click listener,
     * so those are the only ids onClick receives.
     */
    private void init() {
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText("充值");

        mTopButton1.setOnClickListener(this);

        mRecharge50Tv.setOnClickListener(this);
        mRecharge100Tv.setOnClickListener(this);
        mRecharge200Tv.setOnClickListener(this);
        mRecharge500Tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topButton1:
                finish();
                break;

            // Each preset replaces any typed text with its amount as a plain string; for example,
            // tapping the 100 view leaves the input reading 100.
            case R.id.recharge_50_tv:
                mRechargeInputEt.setText("50");
                break;

            case R.id.recharge_100_tv:
                mRechargeInputEt.setText("100");
                break;

            case R.id.recharge_200_tv:
                mRechargeInputEt.setText("200");
                break;

            case R.id.recharge_500_tv:
                mRechargeInputEt.setText("500");
                break;
        }
    }

    //状态栏 沉浸式
    private void initState() {
        // On API 19 and later the status bar turns translucent, and ll_bar is shown at the
        // status-bar height from ToolUtils so the title bar is not drawn under it. The cast
        // requires ll_bar's parent to be a LinearLayout.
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
