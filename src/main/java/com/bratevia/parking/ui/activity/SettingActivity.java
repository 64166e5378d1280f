/*
 * Drives the settings screen: it binds its views through ButterKnife, shows the current cache
 * size, and routes the clicks from the toolbar back button, five menu rows and the two buttons of
 * the support-call dialog through one onClick switch. Clearing the cache and checking for updates
 * each show a dialog and close it after a delay with a Handler. The dialog built in call() stores
 * itself and its number view in fields that its own button clicks read later, so call() must run
 * before those buttons can be pressed. On KitKat and later the window gets a translucent status
 * bar and a spacer takes the bar's height.
 */
package com.bratevia.parking.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.utils.DataCleanManager;
import com.bratevia.parking.utils.DialogUtil;
import com.bratevia.parking.utils.HintDialog;
import com.bratevia.parking.utils.ToastUtil;
import com.bratevia.parking.utils.ToolUtils;
import com.bratevia.parking.utils.XPermissionUtils;
import com.bratevia.parking.view.LoadingDialog;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    TextView mTopButton2;
    @BindView(R.id.topButton3)
    ImageView mTopButton3;
    @BindView(R.id.left_settingactivity_menu0_iv)
    ImageView mLeftSettingactivityMenu0Iv;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.settingactivity_menu1_rl)
    RelativeLayout mSettingactivityMenu1Rl;
    @BindView(R.id.left_settingactivity_menu1_iv)
    ImageView mLeftSettingactivityMenu1Iv;
    @BindView(R.id.settingactivity_menu2_rl)
    RelativeLayout mSettingactivityMenu2Rl;
    @BindView(R.id.left_settingactivity_menu2_iv)
    ImageView mLeftSettingactivityMenu2Iv;
    @BindView(R.id.settingactivity_menu3_rl)
    RelativeLayout mSettingactivityMenu3Rl;
    @BindView(R.id.left_settingactivity_menu3_iv)
    ImageView mLeftSettingactivityMenu3Iv;
    @BindView(R.id.tv_phone_show)
    TextView mTvPhoneShow;
    @BindView(R.id.settingactivity_menu4_rl)
    RelativeLayout mSettingactivityMenu4Rl;
    @BindView(R.id.left_settingactivity_menu4_iv)
    ImageView mLeftSettingactivityMenu4Iv;
    @BindView(R.id.settingactivity_menu5_rl)
    RelativeLayout mSettingactivityMenu5Rl;
    /**
     * Created anew by call() each time the support dialog opens; the tv_call and tv_cancel clicks
     * dismiss whichever dialog was stored last.
     */
    private AlertDialog mDialog;
    /**
     * Number view inside the support dialog. The call intent reads its text, which call() copies
     * from mTvPhoneShow.
     */
    private TextView tv_phone_number;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // just inflated. It must also precede init(), which dereferences the bound fields.
        ButterKnife.bind(this);
        init();
        initState();
    }

    private void init() {
        // The size lookup can throw. The catch only logs the error, so mTvCache keeps whatever
        // text the layout gives it.
        try {
            mTvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTopButton1.setImageResource(R.drawable.back);
        mTopTv.setText("设置中心");
        mTopButton1.setOnClickListener(this);
        mSettingactivityMenu1Rl.setOnClickListener(this);
        mSettingactivityMenu2Rl.setOnClickListener(this);
        mSettingactivityMenu3Rl.setOnClickListener(this);
        mSettingactivityMenu4Rl.setOnClickListener(this);
        mSettingactivityMenu5Rl.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // One listener serves both the activity's rows and the dialog's buttons, so the view's
        // resource ID alone picks the action.
        switch (v.getId()) {
            case R.id.topButton1:
                finish();
                break;
            case R.id.settingactivity_menu1_rl:
                //清除缓存
                mLoadingDialog = new LoadingDialog(this);
                mLoadingDialog.setMsg("正在清除");
                mLoadingDialog.showDialog();
                DataCleanManager.clearAllCache(this);
                // clearAllCache has already returned when the delay starts. After a fixed 2000 ms
                // the dialog closes and the label is set to a zero size without measuring the
                // cache again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.dismiss();
                        mTvCache.setText("0 K");
                    }
                }, 2000);
                break;
            case R.id.settingactivity_menu2_rl:
                //检查更新
                getUpdate();
                break;
            case R.id.settingactivity_menu3_rl:
                //关于我们
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.settingactivity_menu4_rl:
                //客服电话
                call();
                break;
            case R.id.settingactivity_menu5_rl:
                ToastUtil.showShort(getApplicationContext(),"功能正在维护");
                break;
            case R.id.tv_call:
                //拨打电话
                XPermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.CALL_PHONE},
                        new XPermissionUtils.OnPermissionListener() {

                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                // The tel scheme is put before the dialog's number to form the URI
                                // that ACTION_CALL dials directly. That action needs the
                                // CALL_PHONE permission requested above.
                                intent.setData(Uri.parse("tel:" + tv_phone_number.getText().toString()));
                                startActivity(intent);
                                mDialog.dismiss();
                            }

                            @Override
                            public void onPermissionDenied() {
                                // On denial nothing is dialled and the support dialog stays open.
                                DialogUtil.showAlertDialog(SettingActivity.this, "拨打电话");
                            }
                        });
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;

            default:
                break;
        }

    }

    private void call() {
        View outerView = View.inflate(this, R.layout.dialog_kefu, null);
        // show() both builds and displays the dialog, so it is already visible while its views are
        // wired below.
        mDialog = new AlertDialog.Builder(this).setView(outerView).show();
        TextView tv_call = outerView.findViewById(R.id.tv_call);
        TextView tv_cancel = outerView.findViewById(R.id.tv_cancel);
        tv_phone_number = outerView.findViewById(R.id.tv_phone_number);
        tv_phone_number.setText(mTvPhoneShow.getText().toString());
        tv_call.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    // 检查更新，提示已是最新版本
    public void getUpdate() {
        final HintDialog hintDialog = new HintDialog(this);
        hintDialog.setMsg("已经是最新版本了");
        hintDialog.showDialog();
        // The hint closes after 1500 ms. Its message is fixed text, so every call shows the same
        // result.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hintDialog.dismiss();
            }
        }, 1500);
    }
    /**
     * 透明状态栏，并将顶部占位栏高度设为状态栏高度
     */
    private void initState(){
        // Translucent status bars exist from KitKat on. Below that level the spacer keeps the
        // visibility and height that the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout linear_bar = findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);
            // 状态栏高度
            int statusBarHeight = ToolUtils.getStatusHeight(getApplicationContext());
            // 动态对象设置状态栏高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_bar.getLayoutParams();
            // Giving the spacer the status bar's height pushes the content below the bar, which
            // the translucent flag draws over the window. setLayoutParams applies the changed
            // height to the layout.
            params.height = statusBarHeight;
            linear_bar.setLayoutParams(params);
        }
    }
}
