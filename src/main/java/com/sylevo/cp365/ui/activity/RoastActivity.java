/*
 * Hosts a web page in a WebView and lets it upload images. onCreate configures the WebView, wires
 * the back and close buttons, and posts URL-encoded account and device fields to a fixed page.
 * When the page opens a file input, onShowFileChooser stores the WebView callback and starts a
 * chooser built by initComponent. The chooser offers an image picker plus a camera capture that
 * writes to a file in the public Pictures folder. onActivityResult then returns the chosen or
 * captured image to the page through that stored callback.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fk.permission.PermissionCallback;
import com.fk.permission.PermissionItem;
import com.fk.permission.PermissionManager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.valrovo.expert.provider.AccountManager;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RoastActivity extends BaseActivity {

    @BindView(R.id.roast_webview)
    WebView mRoastWebview;
    @BindView(R.id.roast_back_tv)
    ImageView mRoastBackTv;
    @BindView(R.id.roast_close_tv)
    TextView mRoastCloseTv;
    /**
     * This is the pending file-chooser callback from the WebView. It is set in onShowFileChooser,
     * then answered and cleared in onActivityResult, so each request gets exactly one answer.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Holds the "file:" URI string of the last camera output file, used when the camera result
     * carries no data URI.
     */
    private String cameraImagePath;


    /**
     * 启动RoastActivity
     *
     * @param context android context
     */
    public static void launch(Context context) {
        // The bundle is empty; the activity reads no extras.
        Intent intent = new Intent(context, RoastActivity.class);

        Bundle bundle = new Bundle();
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @NonNull
    private Intent initComponent() {

        Intent intent = null;

        //请求权限
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA));

        // Every permission callback is empty, so the outcome of this request is not acted on here;
        // the checks below decide.
        PermissionManager.create(this)
                .permissions(permissionItems)
                .request(new PermissionCallback() {
                    @Override
                    public void onGuarantee(String permission, int position) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    @Override
                    public void onClose() {
                    }
                });

        // The chooser is built only if all three permissions are granted when this check runs.
        // Otherwise a toast is shown and null is returned, and the caller starts nothing.
        if (PermissionManager.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PermissionManager.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionManager.checkPermission(this, Manifest.permission.CAMERA)) {

            // Intent to capture image
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera option is offered only when some app handles the capture intent and an
            // output file could be made.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                if (imageFile != null) {
                    // The "file:" prefix makes Uri.parse in onActivityResult yield a file URI.
                    cameraImagePath = "file:" + imageFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                } else {
                    takePictureIntent = null;
                }
            }
            // intent to pick file
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            // Create array of Intents
            Intent[] intentArray;
            // Without a camera intent the chooser gets an empty extra-intents array and offers
            // only the content picker.
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);

            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            intent = chooserIntent;
        } else {
            showToast("请允许权限");
        }
        return intent;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // With timestamp T the path is Pictures/JPEG_T_T.jpg. Building the File object does not
        // create the file on disk.
        File imageFile = new File(storageDir + File.separator + imageFileName + timeStamp + ".jpg");

        return imageFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 matches the startActivityForResult call in onShowFileChooser. Other
        // results, or results with no pending callback, are ignored.
        if (requestCode != 1 || filePathCallback == null) {
            return;
        }
        Uri[] results = null;

        // On cancel, results stays null, which tells the page nothing was chosen. On success with
        // no data URI (the camera case) the stored camera path is used; otherwise the picked
        // content URI is used.
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null || intent.getData() == null) {
                if (cameraImagePath != null) {
                    results = new Uri[]{Uri.parse(cameraImagePath)};
                }
            } else {
                String dataString = intent.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        filePathCallback.onReceiveValue(results);
        // Cleared so a later request is not confused with this finished one.
        filePathCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's history first and leaves the activity only when there
        // is no earlier page.
        if (mRoastWebview != null && mRoastWebview.canGoBack()) {
            mRoastWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roast);

        // The loading indicator stays up until onPageFinished dismisses it.
        showLoading(getString(R.string.str_please_wait));

        mRoastWebview.getSettings().setJavaScriptEnabled(true);
        mRoastWebview.getSettings().setDomStorageEnabled(true);
        mRoastWebview.setWebViewClient(new WebViewClient() {
            /**
             * 页面加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();
            }
        });
        mRoastWebview.setWebChromeClient(new WebChromeClient() {
            /**
             * web中调用input type="file"时回调此方法
             */
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // An earlier unanswered request is answered with null before it is replaced.
                // Returning true tells the WebView the app shows the chooser itself.
                if (RoastActivity.this.filePathCallback != null) {
                    RoastActivity.this.filePathCallback.onReceiveValue(null);
                }
                RoastActivity.this.filePathCallback = valueCallback;
                Intent intent = initComponent();
                if (intent != null) {
                    startActivityForResult(intent, 1);
                }
                return true;
            }
        });

        mRoastBackTv.setOnClickListener(view -> onBackPressed());
        mRoastCloseTv.setOnClickListener(view -> finish());

        //传递post参数
        String params = "nickname=" + encodeParam(AccountManager.getInstance(getApplicationContext()).getAccount().expertsNickName) + "&avatar=" + encodeParam(AccountManager.getInstance(getApplicationContext()).getAccount().headPortrait) + "&openid=" + encodeParam(getUserName2()) + "&clientVersion=1.10&clientInfo=" + encodeParam(Build.MODEL) + "&imei=" + encodeParam(CaiboApp.getInstance().getImei());
        String postUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID";
        mRoastWebview.postUrl(postUrl, params.getBytes());
    }

    /**
     * String.valueOf turns null into "null" before encoding. For example, "a b&c" becomes
     * "a+b%26c".
     */
    private static String encodeParam(Object value) {
        String text = String.valueOf(value);
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
