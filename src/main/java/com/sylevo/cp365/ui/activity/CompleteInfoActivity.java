/*
 * Lets the user complete a profile by changing the avatar and, if not yet verified, submitting a
 * real name and ID card number for verification; a read-only variant shows the name and
 * description instead. An avatar change runs showPhotoDialog, then the gallery or camera, then a
 * UCrop square crop, then uploadHeadImage; the URL it stores in headPortraitUrl is what
 * updateUserInfo later saves. Saving goes through saveProfile: it either sends a bind request,
 * whose answer reaches the handler and then calls updateUserInfo, or it calls updateUserInfo
 * directly. The screen closes only after the avatar is saved, or at once when no new avatar was
 * uploaded.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibo.db.ImageUtilities;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.caibodata.UpdateUserData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.helper.EmojiUtil;
import com.sylevo.cp365.helper.ImageHelper;
import com.windo.common.util.CommonUtil;
import com.windo.common.LotteryViewUtils;
import com.valrovo.expert.event.AppConfig;
import com.valrovo.expert.provider.AccountManager;
import com.fk.permission.PermissionCallback;
import com.fk.permission.PermissionItem;
import com.fk.permission.PermissionManager;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 完善个人资料
 */
public class CompleteInfoActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_headview)
    ImageView ivHeadview;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.rl_truename)
    RelativeLayout mRlTruename;
    @BindView(R.id.tv_truename_null)
    TextView mTvTruenameNull;
    @BindView(R.id.tv_truename_show)
    TextView mTvTruenameShow;
    @BindView(R.id.rl_id)
    RelativeLayout mRlId;
    @BindView(R.id.tv_id_null)
    TextView mTvIdNull;
    @BindView(R.id.tv_id_num_show)
    TextView mTvIdNumShow;
    @BindView(R.id.et_truename)
    EditText mEtTruename;
    @BindView(R.id.et_id_num)
    EditText mEtIdNum;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    /**
     * Avatar URL or path passed in through the "head_image" extra; it is shown at start and
     * decides whether the upload hint is hidden.
     */
    private String headImage;
    /**
     * trueName and idNumber hold the normalized input from the last saveProfile call;
     * reportAuthentication later sends these same values.
     */
    private String trueName;
    private String idNumber;
    /**
     * Set only after a successful upload in uploadHeadImage; while it is empty, updateUserInfo
     * just closes the screen without calling the server.
     */
    private String headPortraitUrl;
    private String nickname;
    private String proDesc;
    /**
     * From the "ispro" extra; when true, initViews turns the screen into a read-only details view
     * with no save button and no avatar click.
     */
    private boolean isPro;
    /**
     * Read once in initViews from the current account; while true, the name and ID rows cannot be
     * edited and saveProfile skips the bind request.
     */
    private boolean authenticated;
    private InputMethodManager inputMethodManager;
    private Button cancelButton;
    private TextView takePhotoView;
    private TextView galleryView;
    AlertDialog photoDialog;
    /**
     * Filled from the account response in onRequestSuccess and used only to build the masked text;
     * empty until that response arrives.
     */
    private String verifiedTrueName = "";
    private String verifiedIdCard = "";
    @BindView(R.id.ll_pro)
    LinearLayout mLlPro;
    @BindView(R.id.tv_pro_name)
    TextView mTvProName;
    @BindView(R.id.tv_pro_des)
    TextView mTvProDes;


    /**
     * Receives the result of the bind request, because saveProfile passes this handler to
     * RequestSender.requestBind.
     */
    public ActivityHandler handler = new ActivityHandler() {
        @Override
        public void onPostResult(int what, int arg1, int arg2, Object obj) {
            super.onPostResult(what, arg1, arg2, obj);
        }

        @Override
        public void handleMessage(Message msg) {

            int messageID = msg.what;
            int operationID = msg.arg1;
            if (messageID == 0) {

                // Only operation 791 is handled; results for any other operation ID with messageID
                // 0 are ignored.
                switch (operationID) {
                    case 791:

                        // arg2 == 0 means the bind succeeded: the verified name and ID are stored
                        // locally, the avatar is saved (which also closes the screen), and an
                        // AppConfig event is posted on the EventBus so that other listeners can
                        // refresh.
                        if (msg.arg2 == 0) {
                            reportAuthentication();
                            updateUserInfo();
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AppConfig());

                            // Analytics event sent only when the account type is not "0".
                            if (!getAccountType().equals("0")) {
                                MobclickAgent.onEvent(context, "event_disanfang denglu_wanshanlingjiang_wancheng");
                            }
                        } else {
                            if (msg.obj != null) {
                                showToast(msg.obj.toString());
                            }
                        }
                        break;
                }

            } else if (messageID == -1) {
                // A messageID of -1 carries a plain String error in obj, shown as a toast.
                if (msg.obj != null) {
                    String message = (String) msg.obj;
                    showToast(message);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        initTitleBar();
        ButterKnife.bind(this);
        // getExtras() must not be null, so this activity has to be started with an extras bundle;
        // missing string keys fall back to "".
        headImage = getIntent().getExtras().getString("head_image", "");
        nickname = getIntent().getExtras().getString("nickname", "");
        proDesc = getIntent().getExtras().getString("pro_desc", "");
        isPro = getIntent().getExtras().getBoolean("ispro");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // initViews runs after ButterKnife.bind, because it reads the bound views and the extras
        // taken above.
        initViews();
    }

    /**
     * 更改用户信息
     */
    private void updateUserInfo() {
        // Returns early through finish() when no new avatar was uploaded, so saving without
        // changing the avatar just closes the screen.
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            CaiboApp.getInstance().getApiService().updateHeadImage(headPortraitUrl, getUserId2())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UpdateUserData>() {
                        @Override
                        public void accept(UpdateUserData updateUserData) throws Exception {
                            if (updateUserData != null) {
                                // Only a result of "succ" saves anything; any other result leaves
                                // the screen open and shows no message, while network errors go to
                                // ToastErrorConsumer.
                                if (updateUserData.result.equals("succ")) {
                                    showToast("保存成功~");
                                    if (context != null) {
                                        // The new URL is written to two account stores, under
                                        // "headPortrait" in one and "mid_image" in the other, so
                                        // both stores show the same avatar.
                                        AccountManager am = AccountManager.getInstance(getApplicationContext());
                                        ContentValues cv = new ContentValues();
                                        cv.put("headPortrait", headPortraitUrl);
                                        am.updateAccount(getAccountId(), cv);

                                        com.sylevo.cp365.helper.AccountManager accountStore = new com.sylevo.cp365.helper.AccountManager(getApplicationContext());
                                        ContentValues values = new ContentValues();
                                        values.put("mid_image", headPortraitUrl);
                                        accountStore.updateAccount(getUserId2(), values);
                                    }

                                    // Called only on success, so a failed save keeps the user on
                                    // this screen to retry.
                                    finish();
                                }
                            }
                        }
                    }, new ToastErrorConsumer(CompleteInfoActivity.this));
        } else {
            finish();
        }
    }

    /**
     * Builds the bottom chooser with three actions: gallery, camera and cancel. Each action first
     * asks for the permissions it needs through PermissionManager and continues only in onFinish.
     */
    public void showPhotoDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.photodialog_layout, null);
        builder.setView(view);
        builder.setCancelable(true);
        photoDialog = builder.show();

        Display display = getWindowManager().getDefaultDisplay();
        // The window attributes are read after builder.show(), because the dialog window exists
        // only once shown; the width is then stretched to the full display width.
        WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置宽度
        photoDialog.getWindow().setAttributes(lp);


        takePhotoView = (TextView) view.findViewById(R.id.takephoto);
        galleryView = (TextView) view.findViewById(R.id.gallery);
        cancelButton = (Button) view.findViewById(R.id.photodialog_cancle_btn);

        galleryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                trackEvent("event_faqizhibo_tianjiafengmian_xiangce");

                List<PermissionItem> permissonItems = new ArrayList<>();
                permissonItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE));
                // Gallery needs only READ_EXTERNAL_STORAGE; onFinish dismisses the dialog before
                // opening the picker, and deny or close leaves the dialog open.
                PermissionManager.create(CompleteInfoActivity.this).permissions(permissonItems).request(new PermissionCallback() {
                    @Override
                    public void onFinish() {
                        photoDialog.dismiss();
                        openGallery();
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }

                    @Override
                    public void onClose() {
                    }
                });

            }
        });

        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                trackEvent("event_faqizhibo_tianjiafengmian_paizhao");

                List<PermissionItem> permissonItems = new ArrayList<>();
                // The camera path asks for both storage and camera permissions in one request.
                permissonItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE));
                permissonItems.add(new PermissionItem(Manifest.permission.CAMERA));
                PermissionManager.create(v.getContext()).permissions(permissonItems).request(new PermissionCallback() {
                    @Override
                    public void onFinish() {
                        photoDialog.dismiss();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The photo is written to image_tmpPhoto.jpg in the cache folder through
                        // EXTRA_OUTPUT. onActivityResult rebuilds this same path for request code
                        // 128, so the folder and file name must stay in sync in both places.
                        File dir = ImageHelper.getCacheFolder(CompleteInfoActivity.this);
                        // Without a cache folder no output URI is set, and onActivityResult then
                        // falls back to the thumbnail bitmap returned in the result extras.
                        if (dir != null) {
                            String localTempImgDir = dir.getPath();
                            String localTempImageFileName = "image_tmpPhoto.jpg";
                            File file = new File(localTempImgDir, localTempImageFileName);
                            Uri uri = EmojiUtil.getFileUri(CompleteInfoActivity.this, file);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        }
                        startActivityForResult(intent, 128);
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }

                    @Override
                    public void onClose() {
                    }
                });

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                trackEvent("event_faqizhibo_tianjiafengmian_quxiao");

                photoDialog.dismiss();
            }
        });
    }

    /**
     * 打开相册
     */
    private void openGallery() {

        // Checks the storage permission again before launching the picker; if it is missing, the
        // request goes through requestPermissionWithRationale with code 101 and the picker is not
        // opened in this call.
        if (Build.VERSION.SDK_INT >= 16) {
            if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissionWithRationale("android.permission.READ_EXTERNAL_STORAGE", "需要存储读取权限才能选择文件", 101);
                return;
            }
        }

        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream; the
        // result returns with request code 1.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        /* 取得相片后返回本画面 */
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1);
    }

    /**
     * If the system reports that a rationale should be shown (the user has denied before), the
     * request is made only after the user confirms the explanation dialog; "取消" dismisses it with
     * no request. Otherwise the permission is requested at once.
     */
    protected void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog("需要权限", rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    final String[] permissions = new String[]{permission};
                    ActivityCompat.requestPermissions(CompleteInfoActivity.this, permissions, requestCode);
                }
            }, "确认", null, "取消");
        } else {
            final String[] permissions = new String[]{permission};
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    private AlertDialog messageDialog;

    /**
     * Keeps the last dialog shown in messageDialog; the listeners may be null, in which case that
     * button only closes the dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener negativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, negativeButtonClickListener);
        messageDialog = builder.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is routed by request code: 1 is the gallery, UCrop.REQUEST_CROP is the
        // finished crop, and 128 is the camera.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                // data is read without a null check here; the gallery picker returns the chosen
                // item as data.getData().
                Uri thisUri = data.getData();
                if (thisUri != null) {// 如果有值
                    String path = thisUri.getPath();// 资源地址
                    String filePath = getPathFromUri(CompleteInfoActivity.this,
                            thisUri);// 文件地址
                    if ((TextUtils.isEmpty(path) || !path.endsWith(".gif"))
                            && (TextUtils.isEmpty(filePath) || !filePath
                            .endsWith(".gif"))) {
                        startCrop(data.getData());
                    } else {
                        showToast("不能上传动图，换张图片试试哦~");
                    }
                } else {
                    Toast.makeText(CompleteInfoActivity.this, "未检索到所选图像", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            } else if (requestCode == 128) {// 拍照
                File dir = ImageHelper.getCacheFolder(CompleteInfoActivity.this);
                // Must rebuild the same location that the camera intent wrote to in
                // showPhotoDialog.
                String localTempImgDir = dir != null ? dir.getPath() : null;
                String uri = null;
                if (localTempImgDir != null) {
                    uri = "file://" + localTempImgDir + "/" + "image_tmpPhoto.jpg";
                } else {
                    // Fallback when no cache folder exists: the camera's "data" thumbnail is saved
                    // as a JPEG in getCacheDir() and then recycled. If the save fails, uri stays
                    // null and no crop starts.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    String path = getCacheDir() + "/" + "image_tmpPhoto.jpg";
                    boolean saved = ImageUtilities.saveBitMaptoFile(bitmap, path, Bitmap.CompressFormat.JPEG);
                    bitmap.recycle();
                    if (saved) {
                        uri = "file://" + path;
                    }
                }

                if (uri != null) {
                    startCrop(Uri.parse(uri));
                }
            }
        }

        // Checked apart from resultCode == RESULT_OK, because UCrop reports failure with its own
        // result code.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

    }

    /**
     * Resolves a URI to a file path. A URI with no scheme or with the file scheme gives its path;
     * a content URI gives the first row's DATA column; any other scheme, or a content query with
     * no row or no such column, gives null.
     */
    public String getPathFromUri(Context context, Uri uri) {
        String ret = null;
        if (uri == null)
            return ret;

        String scheme = uri.getScheme();
        if (scheme == null)
            ret = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            ret = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        ret = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return ret;
    }


    /**
     * The cropped file's local path is passed to uploadHeadImage; if UCrop returns no output URI,
     * only a toast is shown.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            uploadHeadImage(resultUri.getPath());
        } else {
            showToast("未检索到裁剪的图像");
        }
    }

    private void startCrop(@NonNull Uri uri) {
        // A fixed file name in the cache dir, so each crop overwrites the previous result.
        String destinationFileName = "SampleCropImage.jpg";

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop = applyCropAspectRatio(uCrop);
        uCrop = applyCropOptions(uCrop);
        // Caps the cropped image at 300×300 pixels, which keeps the uploaded avatar small.
        uCrop.withMaxResultSize(300, 300);

        uCrop.start(CompleteInfoActivity.this);
    }

    private UCrop applyCropAspectRatio(@NonNull UCrop uCrop) {
        // withAspectRatio is applied after useSourceImageAspectRatio and sets a 1:1 ratio, so the
        // avatar crop is square.
        return uCrop.useSourceImageAspectRatio().withAspectRatio(1.0F, 1.0F);
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            if ("No such file or directory".equals(cropError.getMessage())) {
                showToast("图片未找到，请换张图片试试");
            } else {
                showToast("图片未找到，请换张图片试试");
            }
        } else {
            showToast("未知的错误");
        }
    }

    private UCrop applyCropOptions(@NonNull UCrop uCrop) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // Quality 100 keeps the JPEG at maximum quality; the size limit comes from the 300×300 cap
        // in startCrop.
        options.setCompressionQuality(100);
        options.setAllowedGestures(1, 0, 3);
        return uCrop.withOptions(options);
    }


    private void initViews() {
        // The placeholder drawable is shown while headImage loads, or in place of it; the upload
        // hint is hidden only when an avatar already exists.
        ImageHelper.loadImage(this, headImage, ivHeadview, R.drawable.user_img_bg, -1);
        if (!TextUtils.isEmpty(headImage)) {
            tvUpload.setVisibility(View.GONE);
        }
        mTvNickname.setText(getUserName());//账号

        // When verified, the account details are requested again so that onRequestSuccess can fill
        // the masked name and ID; both rows are disabled, so onViewClicked never opens the edit
        // fields.
        authenticated = CaiboApp.getInstance().getCurrentAccount().isAuthentication();
        if (!authenticated) {
            mTvTruenameNull.setVisibility(View.VISIBLE);
            mTvIdNull.setVisibility(View.VISIBLE);
            mTvTruenameShow.setVisibility(View.GONE);
            mTvIdNumShow.setVisibility(View.GONE);
            mEtTruename.setVisibility(View.GONE);
            mEtIdNum.setVisibility(View.GONE);
            mRlTruename.setEnabled(true);
            mRlId.setEnabled(true);
        } else {
            RequestSender.getInstance().requestAccount(getUserName(), "", getCallback(), "1");

            mTvTruenameNull.setVisibility(View.GONE);
            mTvIdNull.setVisibility(View.GONE);
            mTvTruenameShow.setVisibility(View.VISIBLE);
            mTvIdNumShow.setVisibility(View.VISIBLE);
            mEtTruename.setVisibility(View.GONE);
            mEtIdNum.setVisibility(View.GONE);
            mRlTruename.setEnabled(false);
            mRlId.setEnabled(false);
        }
        // The pro view is read-only: the camera icon and save button are hidden and the avatar is
        // disabled, so showPhotoDialog cannot be reached from it.
        if (isPro) {
            tvTitle.setText("资料详情");
            mLlPro.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(nickname)) {
                mTvProName.setText(nickname);
            }
            if (!TextUtils.isEmpty(proDesc)) {
                mTvProDes.setText(proDesc);
            }
            ivCamera.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            ivHeadview.setEnabled(false);
        } else {
            tvTitle.setText("完善资料");
            mLlPro.setVisibility(View.GONE);
            ivCamera.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            ivHeadview.setEnabled(true);
        }


        // When a field loses focus while empty, its placeholder shows again and the keyboard
        // closes; a field with text keeps that text visible.
        mEtTruename.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mEtTruename.getText())) {
                        mTvTruenameNull.setVisibility(View.VISIBLE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(mEtTruename.getWindowToken(), 0);
                }
            }
        });

        mEtIdNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(mEtIdNum.getText())) {
                        mTvIdNull.setVisibility(View.VISIBLE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(mEtIdNum.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * 验证用户信息
     *
     * @param userName 真实姓名
     * @param idNum    证件号
     * @return 校验是否通过
     */
    private boolean validateUserInfo(String userName, String idNum) {
        // Length is counted in chars: "张三" (2) passes, while a one-char or an eleven-char name
        // fails with the same dialog.
        if (userName.length() >= 2 && userName.length() <= 10) {
        } else {
            showMessageDialog("真实姓名不合法，请输入2-10个汉字", "修改信息失败");
            return false;
        }


        if (userName.length() >= 2 && userName.length() <= 10) {
            // Every char must pass isChineseChar, so Latin letters, digits or spaces in the name
            // fail.
            for (int i = 0; i < userName.length(); i++) {
                if (!LotteryViewUtils.isChineseChar(userName.charAt(i))) {
                    showMessageDialog("真实姓名不合法，请输入2-10个汉字", "修改信息失败");
                    return false;
                }
            }
        }


        // Checks run in order and stop at the first failure, so at most one error dialog is shown
        // per save.
        if (!CommonUtil.isValidIdCard(idNum)) {
            showMessageDialog("身份证号格式不合法", "修改信息失败");
            return false;
        }

        return true;
    }

    private void uploadHeadImage(String path) {
        File file = new File(path);
        // A missing file returns with no message and leaves the avatar as it was.
        if (!file.exists()) {
            return;
        }

        // The avatar is hidden during the upload and shown again on both success and error.
        ivHeadview.setVisibility(View.INVISIBLE);
        CaiboApp.getInstance().getApiService().uploadPic(path)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadPicData>() {
                    @Override
                    public void accept(UploadPicData uploadPicData) throws Exception {
                        // Storing the URL here is what lets a later updateUserInfo call save the
                        // new avatar.
                        headPortraitUrl = uploadPicData.getUrl();
                        ivHeadview.setVisibility(View.VISIBLE);
                        ImageHelper.loadImage(CompleteInfoActivity.this, headPortraitUrl, ivHeadview, R.drawable.user_img_bg, -1);
                    }
                }, new ToastErrorConsumer(CompleteInfoActivity.this) {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error, the progress dialog is closed and the avatar shown again
                        // before ToastErrorConsumer reports the error; an exception it throws is
                        // caught and only printed.
                        dismissProgressDialog();
                        ivHeadview.setVisibility(View.VISIBLE);
                        try {
                            super.accept(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRequestFailed(int i, Message message, boolean b) {

    }

    @Override
    public void onRequestRetry(int i, Message message) {

    }

    @Override
    public void onRequestSuccess(final int i, final Message message) {

        switch (i) {
            // Reads "code", "true_name" and "user_id_card" from the Hashtable; these three keys
            // are read without null checks. Only code "0" fills the masked fields.
            case 118://实名认证
                if (message.obj != null) {
                    final Hashtable<String, Object> msgObject = (Hashtable<String, Object>) message.obj;
                    String result = msgObject.get("code").toString();// 获取返回代码
                    verifiedTrueName = msgObject.get("true_name").toString();
                    verifiedIdCard = msgObject.get("user_id_card").toString();

                    if (result.equals("0")) {
                        mTvTruenameShow.setVisibility(View.VISIBLE);
                        mTvIdNumShow.setVisibility(View.VISIBLE);
                        mEtTruename.setVisibility(View.GONE);
                        mEtIdNum.setVisibility(View.GONE);
                        mTvTruenameNull.setVisibility(View.GONE);
                        mTvIdNull.setVisibility(View.GONE);

                        String s = "";
                        // Masks all but the first character of the name: a three-character name
                        // shows its first character followed by "**".
                        for (int i1 = 1; i1 < verifiedTrueName.length(); i1++) {
                            s += "*";
                        }

                        mTvTruenameShow.setText(verifiedTrueName.substring(0, 1) + s);
                        // Shows the first and last three characters around 12 fixed stars; an
                        // 18-character number is therefore shown as 3 + 12 + 3 = 18 characters.
                        // The name needs at least one character and the card number at least
                        // three.
                        mTvIdNumShow.setText(verifiedIdCard.substring(0, 3) + "************" + verifiedIdCard.substring(verifiedIdCard.length() - 3, verifiedIdCard.length()));
                    } else {
                        showToast("获取用户信息失败，请稍后再试");
                    }
                }
                break;
        }
    }

    private void saveProfile() {
        trueName = mEtTruename.getText().toString();
        // Uppercase letters in the ID number are made lowercase before normalizing, and that
        // lowercase form is what is validated and sent.
        idNumber = mEtIdNum.getText().toString().toLowerCase();

        trueName = CommonUtil.normalize(trueName);
        idNumber = CommonUtil.normalize(idNumber);

        // When already verified, or when either field is empty after normalizing, no bind request
        // is sent and only the avatar is saved. For example, a name with no ID number just saves
        // the avatar and closes.
        if (authenticated || TextUtils.isEmpty(trueName) || TextUtils.isEmpty(idNumber)) {
            updateUserInfo();
        } else {
            // The bind request carries this activity's handler, so its result comes back through
            // handleMessage, which calls updateUserInfo once the bind succeeds.
            if (validateUserInfo(trueName, idNumber)) {
                //提交实名认证 绑定身份证信息
                RequestSender.getInstance().requestBind(idNumber, getUserId2(), trueName, "", handler);
            }
        }
    }


    private void reportAuthentication() {
        if (context != null) {
            // Sends the authentication flag with the name and ID just submitted, each as a
            // "key,value" string.
            CaiboApp.getInstance().updateUserData("authentication,0", "true_name," + trueName, "id_number," + idNumber);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_save, R.id.iv_headview, R.id.rl_truename, R.id.rl_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                //保存信息
                saveProfile();
                break;
            // Clearing focus first lets the focus listeners restore the empty-field placeholders
            // and hide the keyboard before the dialog opens.
            case R.id.iv_headview:
                mEtTruename.clearFocus();
                mEtIdNum.clearFocus();
                showPhotoDialog();
                break;
            case R.id.rl_truename:
                // Verified accounts keep the masked text; the click is ignored.
                if (authenticated) {
                    return;
                } else {
                    // Swaps the placeholder for the edit field and opens the keyboard on it; the
                    // focus listener swaps back if the field is left empty.
                    mTvTruenameNull.setVisibility(View.GONE);
                    mEtTruename.setVisibility(View.VISIBLE);
                    mEtTruename.requestFocus();
                    inputMethodManager.showSoftInput(mEtTruename, 0);
                }
                break;
            case R.id.rl_id:
                if (authenticated) {
                    return;
                } else {
                    mTvIdNull.setVisibility(View.GONE);
                    mEtIdNum.setVisibility(View.VISIBLE);
                    mEtIdNum.requestFocus();
                    inputMethodManager.showSoftInput(mEtIdNum, 0);
                }
                break;
        }
    }
}
