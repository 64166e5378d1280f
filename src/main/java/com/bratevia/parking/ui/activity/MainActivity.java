/*
 * Runs the home screen: it binds its views, wires click handling, pads the layout under a
 * translucent status bar, starts a server version check and fills a scrolling banner with three
 * fixed entries. Clicks are split between two listeners. The activity itself handles the ones that
 * need a login and sends the user to LoginActivity when the login flag is false, while a local
 * listener handles the drawer, the map screen and one menu row without that check. An update reply
 * can lead, after a delay, to a dialog whose confirm button queues an APK download with
 * DownloadManager.
 */
package com.bratevia.parking.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratevia.parking.R;
import com.bratevia.parking.api.ApiConstants;
import com.bratevia.parking.bean.UpdateBean;
import com.bratevia.parking.mapview.MapActivity;
import com.bratevia.parking.utils.ToastUtil;
import com.bratevia.parking.utils.ToolUtils;
import com.bratevia.parking.view.UpdateDialog;
import com.brioal.adtextviewlib.entity.AdEntity;
import com.brioal.adtextviewlib.view.ADTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed with the scanner launch in onClick, identifying that result when it
     * comes back.
     */
    private static final int REQUEST_QR_CODE = 1;
    @BindView(R.id.topButton1)
    ImageView mTopButton1;
    @BindView(R.id.topTv)
    TextView mTopTv;
    @BindView(R.id.topButton2)
    TextView mTopButton2;
    @BindView(R.id.topButton3)
    ImageView mTopButton3;

    @BindView(R.id.ovalLayout)
    LinearLayout mOvalLayout;
    @BindView(R.id.adgalleryId)
    RelativeLayout mAdgalleryId;
    @BindView(R.id.ad_textview)
    ADTextView mAdTextview;
    @BindView(R.id.main_jiaofei_iv)
    ImageView mMainJiaofeiIv;
    @BindView(R.id.main_pay_rl)
    RelativeLayout mMainPayRl;
    @BindView(R.id.main_tingche_iv)
    ImageView mMainTingcheIv;
    @BindView(R.id.main_parking_rl)
    RelativeLayout mMainParkingRl;
    @BindView(R.id.iv_shezhi_qingchu)
    ImageView mIvShezhiQingchu;
    @BindView(R.id.main_scanning_ll)
    RelativeLayout mMainScanningLl;
    @BindView(R.id.iv_home_quan)
    ImageView mIvHomeQuan;
    @BindView(R.id.main_discount_ll)
    RelativeLayout mMainDiscountLl;

    @BindView(R.id.left_photo_iv)
    ImageView mLeftPhotoIv;
    @BindView(R.id.left_name_tv)
    TextView mLeftNameTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.right_name_tv)
    TextView mRightNameTv;
    @BindView(R.id.left_fragment_menu0_iv)
    ImageView mLeftFragmentMenu0Iv;
    @BindView(R.id.left_fragment_menu0_rl)
    RelativeLayout mLeftFragmentMenu0Rl;
    @BindView(R.id.left_fragment_menu1_iv)
    ImageView mLeftFragmentMenu1Iv;
    @BindView(R.id.left_fragment_menu1_rl)
    RelativeLayout mLeftFragmentMenu1Rl;
    @BindView(R.id.left_fragment_menu2_iv)
    ImageView mLeftFragmentMenu2Iv;
    @BindView(R.id.left_fragment_menu2_rl)
    RelativeLayout mLeftFragmentMenu2Rl;
    @BindView(R.id.left_fragment_menu3_iv)
    ImageView mLeftFragmentMenu3Iv;
    @BindView(R.id.left_fragment_menu3_rl)
    RelativeLayout mLeftFragmentMenu3Rl;
    @BindView(R.id.left_fragment_menu4_iv)
    ImageView mLeftFragmentMenu4Iv;
    @BindView(R.id.left_fragment_setting_rl)
    RelativeLayout mLeftFragmentSettingRl;
    @BindView(R.id.left_fragment_menu4_rl)
    RelativeLayout mLeftFragmentMenu4Rl;
    @BindView(R.id.left)
    FrameLayout mLeft;
    @BindView(R.id.drawerlayout)
    DrawerLayout mDrawerlayout;
    private List<AdEntity> mList = new ArrayList<>();
    private UpdateDialog mDialog;
    private UpdateBean mUpdateBean;
    Toast mToast;
    /**
     * Copy of ApiConstants.LOGIN, re-read in init and in every onStart, so a login made in another
     * screen takes effect when this one returns to the front.
     */
    private Boolean mLogin;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show it, since the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    private DownloadManager manager;
    /**
     * Id from the last enqueue, used by download to see whether that download is still running
     * before starting another.
     */
    private long downloadId;
    static final String DOWNLOAD_FILE_NAME = "jhzhtc.apk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before init, which dereferences the bound views at once.
        ButterKnife.bind(this);
        // 获取下载对象
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        init();
        initState();
        // Started after the manager is fetched, because a reply can end in download, which queries
        // it; the request returns at once and its reply arrives later.
        checkVersion();

        mList.add(new AdEntity("新闻", "以用户需求为导向塑造差异化竞争力", "连接1"));
        mList.add(new AdEntity("新闻", "从智能停车到 车生活 闭环服务", "连接2"));
        mList.add(new AdEntity("新闻", "以用户需求为导向塑造差异化竞争力", "连接3"));
        mAdTextview.setSpeed(3);//设置移动速度
        mAdTextview.setInterval(5000);//设置循环时间
        mAdTextview.setFrontColor(Color.RED);//设置前景色
        mAdTextview.setBackColor(Color.BLACK);//设置背景色
        mAdTextview.setTexts(mList);//设置文本内容
        //设置点击事件
        mAdTextview.setOnItemClickListener(new ADTextView.OnItemClickListener() {
            @Override
            public void onClick(String mUrl) {
                if (mToast == null) {
                }
            }
        });
    }

    private void checkVersion() {
        // NO_CACHE sends every call to the network; tagging the request with this activity ties it
        // to that tag in OkGo.
        OkGo.get(ApiConstants.SERVER + "/version")
                .tag(this)
                .cacheKey("cacheKey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // Only a result of exactly "0" leads on to update; any other value leaves
                        // the screen as it is.
                        mUpdateBean = gson.fromJson(s, UpdateBean.class);
                        if ("0".equals(mUpdateBean.getResult())) {
                            update();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        ToastUtil.showShort(getApplicationContext(), "网络无法连接");
                    }
                });
    }

    /**
     * Compares version strings with equals, so any difference triggers the dialog: an installed
     * "3" against a server "4" does, and so does "4" against "3"; only identical strings skip it.
     */
    private void update() {
        //获取当前版本信息
        String versionCode = ToolUtils.getVersionCode(getApplicationContext());
        //判断服务器返回的版本信息没有和当前版本一至，弹出更新对话框
        if (!versionCode.equals(mUpdateBean.getVersion())) {
            //弹出更新对话框
            Handler handler = new Handler();
            // The Handler posts to the Looper of the thread running update, and the dialog appears
            // 2500 ms later; the isFinishing check keeps it off an activity that closed in the
            // meantime.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        dialog();
                    }
                }
            }, 2500);
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in mDialog so the button callbacks can dismiss
     * it; setCancelable(false) leaves the two buttons as the only way to close it.
     */
    private void dialog() {
        {
            //自定义对话框，禁止取消
            mDialog = new UpdateDialog(MainActivity.this);
            mDialog.setCancelable(false);
            mDialog.setYesOnclickListener("马上更新", new UpdateDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    //下载地址
                    String addr = mUpdateBean.getAddr();

                    // The address comes from the stored server reply, so mUpdateBean must still
                    // hold the response that led to this dialog.
                    download(addr);
                    mDialog.dismiss();
                }
            });
            mDialog.setNoOnclickListener("稍后更新", new UpdateDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    mDialog.dismiss();
                }
            });
            mDialog.show();
        }
    }

    /**
     * Sets up the title bar and registers both groups of click listeners; it reads the login flag
     * once here, and onStart refreshes it later.
     */
    private void init() {
        mLogin = ApiConstants.LOGIN;

        mTopButton1.setImageResource(R.drawable.ic_top_bar_category);
        mTopTv.setText("停栖");
        mTopButton3.setImageResource(R.drawable.home_xiaoxi);
        mTopButton3.setOnClickListener(this);


        // Each view registered with this goes through onClick below and is gated on mLogin.
        mMainPayRl.setOnClickListener(this);
        mMainScanningLl.setOnClickListener(this);
        mMainDiscountLl.setOnClickListener(this);
        mLeftPhotoIv.setOnClickListener(this);
        mLeftFragmentMenu0Rl.setOnClickListener(this);
        mLeftFragmentMenu1Rl.setOnClickListener(this);
        mLeftFragmentMenu2Rl.setOnClickListener(this);
        mLeftFragmentMenu3Rl.setOnClickListener(this);
        mLeftFragmentSettingRl.setOnClickListener(this);


        // 这些点击不需要登录
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handles only the three views registered at the end of init, dispatching on id;
                // none of them checks the login flag.
                switch (v.getId()) {
                    case R.id.topButton1:
                        mDrawerlayout.openDrawer(mLeft);
                        break;
                    case R.id.main_parking_rl:
                        startActivity(new Intent(getApplicationContext(), MapActivity.class));
                        break;
                    case R.id.left_fragment_menu4_rl:
                        mLeftFragmentMenu4Rl.setEnabled(false);
                        break;
                }
            }
        };
        // None of these three is registered with the activity, so their taps never reach the login
        // check in onClick.
        mMainParkingRl.setOnClickListener(click);
        mTopButton1.setOnClickListener(click);
        mLeftFragmentMenu4Rl.setOnClickListener(click);


    }

    /**
     * When not logged in, a tap on any view registered here opens LoginActivity, whatever its id;
     * when logged in, the id picks the target screen and unknown ids do nothing.
     */
    @Override
    public void onClick(View v) {
        if (mLogin) {
            switch (v.getId()) {
                case R.id.main_pay_rl:
                    startActivity(new Intent(MainActivity.this, PaymentActivity.class));
                    break;
                case R.id.main_scanning_ll:
                    Intent i = new Intent(MainActivity.this, SimpleCaptureActivity.class);
                    startActivityForResult(i, REQUEST_QR_CODE);
                    break;
                case R.id.main_discount_ll:
                    startActivity(new Intent(MainActivity.this, DiscountActivity.class));
                    break;
                case R.id.left_photo_iv:
                    startActivity(new Intent(MainActivity.this, InformationActivity.class));
                    break;
                case R.id.left_fragment_menu0_rl:
                    startActivity(new Intent(MainActivity.this, MoneyActivity.class));
                    break;
                case R.id.left_fragment_menu1_rl:
                    startActivity(new Intent(MainActivity.this, RecordActivity.class));
                    break;
                case R.id.left_fragment_menu2_rl:
                    startActivity(new Intent(MainActivity.this, ExchangeActivity.class));
                    break;
                case R.id.left_fragment_menu3_rl:
                    startActivity(new Intent(MainActivity.this, ComplaintActivity.class));
                    break;
                case R.id.left_fragment_setting_rl:
                    startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    break;

                case R.id.topButton3:
                    startActivity(new Intent(MainActivity.this, MessageActivity.class));
                    break;

                default:
                    break;
            }
        } else {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled. After a hint at 10000 ms, a press at
        // 11500 gives 1500, not over 2000, so the app exits; a press at 12500 gives 2500 and just
        // shows the hint again with a new timestamp.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出停栖", Toast.LENGTH_SHORT)
                        .show();
                exitTime = System.currentTimeMillis();
            } else {
                this.finish();
                System.exit(0);
            }
            // Returning true consumes the event, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on every return to the front, so a login completed elsewhere is picked up here; when
     * logged in, the phone number is shown and the two side labels are hidden, and otherwise
     * nothing changes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mLogin = ApiConstants.LOGIN;
        if (mLogin) {
            mNameTv.setText(ApiConstants.PHONE);
            mLeftNameTv.setVisibility(View.GONE);
            mRightNameTv.setVisibility(View.GONE);
        }
    }

    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initState() {
        // FLAG_TRANSLUCENT_STATUS lets the window draw under the status bar, so the ll_bar strip
        // is shown and given the status bar's height to push the content below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            LinearLayout linear_bar = findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);
            int statusHeight = ToolUtils.getStatusHeight(getApplicationContext());
            // The cast requires ll_bar's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_bar
                    .getLayoutParams();
            params.height = statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

    /**
     * Starts an APK download unless the one recorded in downloadId is still running: the query
     * filters by that id and the running status, and only an empty cursor leads to a new request
     * being queued.
     */
    private void download(String url) {
        DownloadManager.Query query = new DownloadManager.Query();
        //设置下载网址的id
        query.setFilterById(downloadId);
        //设置查询的条件是下载管理器下载状态为正在下载
        query.setFilterByStatus(DownloadManager.STATUS_RUNNING);

        Cursor c = manager.query(query);
        if (!c.moveToNext()) {

            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
            //设置允许使用的网络类型，这里是移动网络和wifi都可以
            down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            //在系统下载界面中可见
            down.setVisibleInDownloadsUi(true);
            //设置通知栏的标题
            down.setTitle("停栖");
            //下载中显示通知
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // A null type puts the file in the root of the app's external files directory, under
            // DOWNLOAD_FILE_NAME.
            down.setDestinationInExternalFilesDir(getApplicationContext(), null, DOWNLOAD_FILE_NAME);
            downloadId = manager.enqueue(down);//按照上述设置，创建下载请求并将请求添加到下载队列，
            //这个downloadId是DownloadManager为这个请求创建的唯一标识，以后可以用这个标识来查询这个下载的进度等信息
        }
        // Closed on both paths, after the enqueue when one happened.
        c.close();
    }
}
