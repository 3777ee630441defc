/*
 * A full-screen splash screen. onCreate lays out the views, asks for permissions and fetches
 * feature switches into settings. Every permission callback reaches initAppSession, which runs
 * once: it may send a signed bind request answered in hongBaoHandler, fetches the loading picture,
 * and starts two services. showLoadingPic shows either a remote or a bundled picture and counts
 * down to goToHome, which the skip button also calls. goToHome stops the countdown and opens the
 * home tab once, so the countdown, skip and picture clicks can all lead there without opening it
 * twice.
 */
package com.sylevo.caibo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fk.permission.PermissionCallback;
import com.fk.permission.PermissionItem;
import com.fk.permission.PermissionManager;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.core.util.CardFormatter;
import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.db.HongBao;
import com.sylevo.caibo.service.LoadDataService;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.CastrateBean;
import com.sylevo.cp365.caibodata.LoadingPicBean;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.service.ApatchIntentService;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;
import com.sylevo.cp365.ui.activity.BallPlanDetailActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.SetMealListActivity;
import com.windo.common.LotteryViewUtils;
import com.windo.common.util.log.DebugLog;
import com.windo.common.util.CommonUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.util.AppUtils;
import com.valrovo.expert.util.SettingsStore;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CaiboActivity extends Activity{

    private LinearLayout skipLayout;
    private TextView skipTimeView;

    private LocationManager locationManager;

    /**
     * The splash countdown; goToHome and onDestroy dispose of it so it stops ticking.
     */
    private Disposable countDownDisposable;

    /**
     * Each permission callback calls initAppSession, so this flag lets the session start only
     * once.
     */
    private boolean sessionStarted;

    private ImageView loadingBg;

    /**
     * msg.what carries the action id and arg1 the result code; only action 0 with code 294 is
     * handled.
     */
    public ActivityHandler hongBaoHandler = new ActivityHandler() {
        @Override
        public void handleMessage(Message msg) {
            int actionId = msg.what;
            int what = msg.arg1;
            if (actionId == 0) {
                // 红包请求的返回结果
                if (what == 294) {
                    HongBao hongBao = (HongBao) msg.obj;
                    DebugLog.log("CaiboActivity", "result:" + hongBao.result);
                    // A result of "0" stores new_maccode, and a non-empty new_maccode makes
                    // initAppSession skip the bind request on later launches.
                    if (hongBao.result.equals("0")){
                        SettingsPrefs.putString(CaiboActivity.this, "new_maccode", "1");
                    }


                    if (!CommonUtil.isEmpty(hongBao.hbawardInfo) && !CommonUtil.isEmpty(hongBao.hbshowtype)) {

                        SettingsPrefs.putBoolean(CaiboActivity.this, "checkhongbao", false);

                        String string7= CardFormatter.format(hongBao.hbbuttonInfo);

                        String string8=CardFormatter.format(hongBao.hbtopicId);

                        String hblotteryIdString=CardFormatter.format(hongBao.hblotteryId);

                        String hbreturnTypeTypeString=CardFormatter.format(hongBao.hbreturnType);

                        // Stored as six fields joined by '&' in this order: award info, show type,
                        // button info, return type, topic id, lottery id. Readers must split the
                        // string in that same order.
                        SettingsPrefs.putString(CaiboActivity.this,"initmachongbao",hongBao.hbawardInfo+"&"+hongBao.hbshowtype+"&"+string7+"&"+hbreturnTypeTypeString+"&"+string8+"&"+hblotteryIdString);


                        DebugLog.log("CaiboActivity", "result:"+SettingsPrefs.getBooleanOrTrue(CaiboActivity.this,"checkhongbao"));
                        DebugLog.log("CaiboActivity", "result:"+SettingsPrefs.getStringOrNull(CaiboActivity.this,"initmachongbao"));
                    }else {
                        // When award info or show type is missing, checkhongbao is stored as true.
                        SettingsPrefs.putBoolean(CaiboActivity.this, "checkhongbao", true);
                    }
                }
            }else {
                DebugLog.log("CaiboActivity","Response Fail");
            }
        }
    };

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The first non-null fix is stored as "latitude,longitude"; the listener then removes
            // itself and clears both references, so only that one fix is kept.
            if (location != null){
                SettingsPrefs.putString(CaiboActivity.this, "key_bannerlocation", location.getLatitude() + "," + location.getLongitude());
                LogUtil.logDebug("CaiboActivity",location.getLatitude() + "," + location.getLongitude());

                if (locationManager != null) {
                    locationManager.removeUpdates(locationListener);
                    locationManager = null;
                }
                if (locationListener != null) {
                    locationListener = null;
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Holds the incremented counter between the switch request and its reply.
     */
    private int flavorsNumber;

    private void handleLoadingAction(LoadingPicBean.DataBean bean) {
        // Type "0" makes a click on the picture do nothing.
        if ("0".equals(bean.getType())){

        }else {

            // Home is started before the target, so the target is launched after the home screen;
            // unknown types only go home.
            goToHome();

            switch (bean.getType()){
                case "1":
                    // Types 1 and 3 launch only when their ids are non-empty and
                    // AppUtils.isSupportedLottery returns false for the class code.
                    if(!TextUtils.isEmpty(bean.getLottery_class_code()) && !TextUtils.isEmpty(bean.getExpert_id()) && !AppUtils.isSupportedLottery(bean.getLottery_class_code())){
                        AppUtils.startBallBettingDetail(this,bean.getExpert_id(),bean.getAgint_order_id(),bean.getLottery_class_code());
                    }
                    break;
                case "2":
                    if(!TextUtils.isEmpty(bean.getPlay_id()) && !TextUtils.isEmpty(bean.getMatch_type())) {
                        // Match type "200" opens the analysis with mode 2; any other value opens
                        // it with mode 1.
                        MatchAnalysisActivity.start(this, "200".equals(bean.getMatch_type()) ? 2 : 1, bean.getPlay_id());
                    }
                    break;
                case "3":
                    if(!TextUtils.isEmpty(bean.getAgint_order_id()) && !TextUtils.isEmpty(bean.getLottery_class_code()) && !AppUtils.isSupportedLottery(bean.getLottery_class_code())) {
                        startActivity(BallPlanDetailActivity.createIntent(this,bean.getAgint_order_id(),bean.getLottery_class_code()));
                    }
                    break;
                case "5":
                    if(!TextUtils.isEmpty(bean.getUrl())) {
                        startActivity(CustomWebActivity.buildIntent(this,bean.getUrl(),""));
                    }
                    break;
                case "7":
                    startActivity(new Intent(this,SetMealListActivity.class));
                    break;
            }
        }

    }

    private void showLoadingPic(LoadingPicBean loadingPicBean) {
        int seconds;
        // The bundled picture shows for 3 seconds, with no click action, when nothing usable
        // arrived: no bean, code "0001", no data, or an empty image URL.
        if(loadingPicBean == null || "0001".equals(loadingPicBean.getCode())
                || loadingPicBean.getData() == null || TextUtils.isEmpty(loadingPicBean.getData().getImage())){
            loadingBg.setBackgroundResource(R.drawable.loading);
            seconds = 3;
        } else {
            seconds = 5;

            ImageHelper.loadImageWithTransforms(this,loadingPicBean.getData().getImage(),loadingBg, -1, -1);

            loadingBg.setOnClickListener(view -> handleLoadingAction(loadingPicBean.getData()));

        }
        final int finalSeconds = seconds;
        // interval emits 0, 1, 2 and so on, once a second from the start. With 3 seconds the label
        // reads 3, 2, 1, and tick 3 calls goToHome. Ticks are observed on the main thread because
        // they update views.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if(finalSeconds -  aLong <= 0){
                            goToHome();
                        }else {
                            skipTimeView.setText(String.valueOf(finalSeconds -  aLong));
                        }
                    }
                });

        // The skip area goes home at once; the countdown is then disposed of in goToHome.
        skipLayout.setOnClickListener(view -> goToHome());


    }

    private void initAppSession() {
        if (sessionStarted) {
            return;
        }
        sessionStarted = true;
        try {
            String status = SettingsPrefs.getStringOrNull(this, "new_maccode");
            if (CaiboApp.getInstance().hasPendingTask()) {
                CaiboApp.getInstance().runPendingTask();
            }
            DebugLog.log("CaiboActivity", "new_maccode:"+status);

            // An empty new_maccode means no bind has succeeded yet, so a signed bind request is
            // sent and its reply goes to hongBaoHandler.
            if (TextUtils.isEmpty(status) ) {
                String imei=CaiboApp.getInstance().getImei();
                DebugLog.log("CaiboActivity", "imei:"+imei);
                String imsi=CaiboApp.getInstance().getImsi();
                DebugLog.log("CaiboActivity", "imsi:"+imsi);
                String mac=CaiboApp.getInstance().getMac();
                DebugLog.log("CaiboActivity", "mac:"+mac);

                String sid=CaiboApp.getInstance().getSid();

                DebugLog.log("CaiboActivity", "sid:"+sid);


                String time = CommonUtil.formatTime(System.currentTimeMillis());
                DebugLog.log("CaiboActivity", "time:"+time);
                StringBuilder preSign = new StringBuilder();
                // A missing IMSI becomes fifteen zeros in both the signature and the request, so
                // the two match.
                if (imsi != null) {
                    preSign.append(imsi);
                } else {
                    preSign.append("000000000000000");
                    imsi = "000000000000000";
                }
                preSign.append(sid);
                preSign.append(time);
                preSign.append("2");
                preSign.append("YOUR_SIGN_KEY");

                // The signature is the MD5 of IMSI, sid, time, "2" and a constant string
                // concatenated in that order; the same time and "2" are sent in the request.
                String sign = LotteryViewUtils.md5(preSign.toString());

                DebugLog.log("CaiboActivity", "aftermd5="+sign);

                RequestSender.getInstance().requestBindExtended(imsi, sid, time, "2", sign, hongBaoHandler);

            }

            loadLoadingPic();

            // When the launch only brought an existing task to the front, the splash closes
            // instead of counting down.
            boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;

            if (broughtToFront) {
                finish();
                return;
            }

        } catch(Exception e){
            // Any exception in the steps above skips the rest and goes straight home.
            goToHome();
        }finally {
            // The finally block runs on every path, including the early return for a task brought
            // to the front, so both services always start.
            startService(new Intent(this, LoadDataService.class));
            startService(new Intent(this, ApatchIntentService.class));

        }

    }

    private void goToHome() {
        if(null != countDownDisposable) {
            countDownDisposable.dispose();
        }
        // The check stops home from opening twice, for example when the skip area is clicked just
        // as the countdown ends.
        if (!isFinishing()) {
            Intent intent = BallHomeTabActivity.newIntent(this);
            startActivity(intent);
            finish();
        }
    }


    /**
     * 显示开关
     */
    private void loadSwitches() {
        // The stored counter plus one is sent: a stored 2 sends 3, which is saved back when
        // isCount is "1"; otherwise the counter resets to 0.
        flavorsNumber = SettingsStore.loadInt(this, "flavors_number", 0);
        flavorsNumber += 1;
        CaiboApp.getInstance().getApiService().getCastrate(flavorsNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CastrateBean>() {
                    @Override
                    public void accept(CastrateBean castrateBean) throws Exception {
                        // Nothing is saved unless the code is "0000" and data is present; errors
                        // go to ToastErrorConsumer and leave the counter unchanged.
                        if(null != castrateBean && "0000".equals(castrateBean.getCode()) && null != castrateBean.getData()) {
                            if ("1".equals(castrateBean.getData().getIsCount())) {
                                SettingsStore.saveInt(CaiboActivity.this, "flavors_number", flavorsNumber);
                            } else {
                                SettingsStore.saveInt(CaiboActivity.this, "flavors_number", 0);
                            }
                            // Each switch below is stored as true only when the server sends "0";
                            // any other value, null included, stores false.
                            if("0".equals(castrateBean.getData().getRecommend())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_recommend", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_recommend", false);
                            }
                            if("0".equals(castrateBean.getData().getLive())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_live", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_live", false);
                            }
                            if("0".equals(castrateBean.getData().getChat())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_chat", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_chat", false);
                            }
                            if("0".equals(castrateBean.getData().getAnalysis())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_analysis", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_analysis", false);
                            }
                            if("0".equals(castrateBean.getData().getOdds())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_odds", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "match_odds", false);
                            }
                            if("0".equals(castrateBean.getData().getMe())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "home_mine", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "home_mine", false);
                            }
                            if("0".equals(castrateBean.getData().getHeadlines())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "headline", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "headline", false);

                            }
                            if("0".equals(castrateBean.getData().getBottomRecommend())){
                                SettingsStore.saveBoolean(CaiboActivity.this, "bottomRecommend", true);
                            }else{
                                SettingsStore.saveBoolean(CaiboActivity.this, "bottomRecommend", false);

                            }
                        }
                    }

                }, new ToastErrorConsumer());
    }


    private void loadLoadingPic(){
        CaiboApp.getInstance().getApiService().getLoadingPic()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoadingPicBean>() {
                    @Override
                    public void accept(LoadingPicBean loadingPicBean) throws Exception {
                        showLoadingPic(loadingPicBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request still shows the bundled picture and starts the
                        // countdown, so the splash always moves on.
                        showLoadingPic((LoadingPicBean) null);
                    }
                });
    }


    protected void requestPermissions() {

        List<PermissionItem> permissions = new ArrayList<>();
		//电话权限
		permissions.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE));
		//Sd权限
		permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE));
		permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        // Every callback calls initAppSession; sessionStarted makes only the first call count.
        PermissionManager.create(this).permissions(permissions).request(new PermissionCallback() {
            @Override
            public void onClose() {
                LogUtil.logDebug("CaiboActivity", "permission onClose 用户关闭权限申请");
                initAppSession();
            }

            @Override
            public void onFinish() {
                LogUtil.logDebug("CaiboActivity", "permission onFinish 所有权限申请完成");
                initAppSession();

            }

            @Override
            public void onGuarantee(String permission, int position) {
                LogUtil.logDebug("CaiboActivity", "permission onGuarantee" + permission);
                initAppSession();
            }

            @Override
            public void onDeny(String permission, int position) {
                LogUtil.logDebug("CaiboActivity", "permission onDeny" + permission);
                initAppSession();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MobclickAgent.setSessionContinueMillis(60 * 1000);

        MobclickAgent.setScenarioType(CaiboActivity.this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Android requires requestWindowFeature to run before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.loading);

        // The views are looked up before requestPermissions, because its callbacks lead to
        // showLoadingPic, which uses them.
        loadingBg = (ImageView) findViewById(R.id.loading_framelayoutbg);
        skipLayout = (LinearLayout) findViewById(R.id.skip_ll_view);
        skipTimeView = (TextView) findViewById(R.id.skip_time_tv);
        requestPermissions();

        // The switch request runs alongside the permission flow, and its result only writes
        // settings.
        loadSwitches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops countdown ticks from reaching views after the activity is destroyed.
        if(null != countDownDisposable) {
            countDownDisposable.dispose();
        }
    }

}
