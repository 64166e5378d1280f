/*
 * Runs the wallet screen. onCreate inflates the layout and binds the views; then init sets up the
 * title bar and click handlers, and initState sizes the status-bar spacer. One onClick switch on
 * view id routes every click. The back button finishes the activity, recharge starts
 * RechargeActivity, the binding row shows a toast, and the screen row builds or reuses a popup and
 * shows it below the row. The popupWindow field is read and changed both by that row click and by
 * the popup's own touch listener.
 */
package com.bratevia.parking.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.utils.PopupWindowUtil;
import com.bratevia.parking.utils.ToastUtil;
import com.bratevia.parking.utils.ToolUtils;

/**
 * Wallet screen: a back button, the recharge entry, an entry that only shows a "not yet available"
 * notice, and a row that opens a small drop-down popup.
 */
public class MoneyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    ImageView mTopButton2;
    @BindView(R.id.money_tv)
    TextView mMoneyTv;
    @BindView(R.id.money_recharge_rl)
    RelativeLayout mMoneyRechargeRl;
    @BindView(R.id.money_binding_rl)
    RelativeLayout mMoneyBindingRl;
    @BindView(R.id.money_screen_rl)
    LinearLayout mMoneyScreenRl;

    private PopupWindow popupWindow;
    private View lay1, lay2, lay3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        // Binding must follow setContentView, because the lookups search the layout it just
        // inflated; init and initState then rely on the bound fields.
        ButterKnife.bind(this);

        init();
        initState();
    }


    //初始化
    private void init() {
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText("我的钱包");

        mTopButton1.setOnClickListener(this);

        mMoneyRechargeRl.setOnClickListener(this);
        mMoneyBindingRl.setOnClickListener(this);
        mMoneyScreenRl.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topButton1:
                finish();
                break;

            case R.id.money_recharge_rl:
                startActivity(new Intent(this, RechargeActivity.class));
                break;

            case R.id.money_binding_rl:
                ToastUtil.showShort(getApplicationContext(),"功能暂未开通,尽请期待");
                break;

            case R.id.money_screen_rl:
                // After getPopupWindow, popupWindow is non-null, so the show call below can run.
                // It is a new popup on first use or after a touch inside the popup nulled the
                // field. Otherwise the existing one is dismissed and shown again.
                getPopupWindow();
                popupWindow.showAsDropDown(v);
                break;
        }
    }

    /**
     * Returns nothing and only makes sure the field is set. An existing instance is dismissed
     * first, so the following showAsDropDown starts from a hidden popup.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
        } else {
            initPopupWindow();
        }
    }

    protected void initPopupWindow() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.activity_pop, null,
                false);
        int screenWidth = PopupWindowUtil.getScreenWidth(this);
        int screenHeight = PopupWindowUtil.getScreenHeight(this);
        // Sizes the popup to a quarter of the screen in each direction; for example, 1080 x 1920
        // pixels gives 270 x 480. The final true makes it focusable.
        popupWindow = new PopupWindow(popupWindow_view, screenWidth / 4, screenHeight / 4,
                true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // 触摸弹窗内容时关闭
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismissing the popup and nulling the field makes the next row click inflate a
                // fresh popup. Returning false means this listener does not consume the touch
                // event.
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        lay1 = popupWindow_view.findViewById(R.id.lay1);
        lay2 = popupWindow_view.findViewById(R.id.lay2);
        lay3 = popupWindow_view.findViewById(R.id.lay3);

        // popupListener is a field initialized when the activity is constructed, so it is already
        // set by the time this runs.
        lay1.setOnClickListener(popupListener);
        lay2.setOnClickListener(popupListener);
        lay3.setOnClickListener(popupListener);
    }

    View.OnClickListener popupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.lay1:
                    Toast.makeText(getApplicationContext(), "1", Toast.LENGTH_SHORT)
                            .show();
                    break;

                case R.id.lay2:
                    Toast.makeText(getApplicationContext(), "2", Toast.LENGTH_SHORT)
                            .show();
                    break;

                case R.id.lay3:
                    Toast.makeText(getApplicationContext(), "3", Toast.LENGTH_SHORT)
                            .show();
                    break;
                default:
                    break;
            }
        }
    };

    //状态栏 沉浸式
    private void initState() {
        // From API 19 the status bar is made translucent, so content draws beneath it. The ll_bar
        // view is then shown and given the status-bar height reported by ToolUtils, acting as a
        // spacer that keeps the title bar below the status bar. The cast requires ll_bar's parent
        // to be a LinearLayout. On older versions ll_bar is left as the layout defines it.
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
