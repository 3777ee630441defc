/*
 * onCreate wires the cancel button and then calls load. load reads the auto-renew state and sets
 * the empty text and the cancel button's visibility from it. A cancel reply shows the server's
 * message as a toast and calls load again, so the screen shows the state read after the cancel. A
 * cancel request that fails only shows a toast and does not reload.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.expert.api.ExpertApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The VIP auto-renew state (opened from the VIP centre): while auto-renew is on it shows the next
 * renewal date and offers to cancel it (cancelRenew); otherwise it says there is none.
 */
public class ReviseRenewActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReviseRenewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_renew);
        setTitle("自动续费");
        // Each tap sends its own cancel request for the current user.
        findViewById(R.id.renew_cancel_tv).setOnClickListener(v -> ExpertApiClient.getInstance()
                .cancelRenew(getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getResult() != null) {
                        showToast(bean.getResult().getMessage());
                    }
                    // The reload runs even when the result is null, so the displayed state comes
                    // from a fresh read, not from the cancel reply.
                    load();
                }, e -> showToast("取消失败，请重试")));
        load();
    }

    /**
     * Looks the views up again on every call instead of keeping them in fields. Each call only
     * overwrites the text and the visibility, so calling it again leaves nothing stale.
     */
    private void load() {
        TextView emptyText = (TextView) findViewById(R.id.emptytext);
        View cancel = findViewById(R.id.renew_cancel_tv);
        ExpertApiClient.getInstance()
                .getUserRenew(getUserName2())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Auto-renew counts as on only when a result exists and user_auto_vip is
                    // exactly the string "1". A null value, "0" or any other value means off, and
                    // the cancel button is hidden.
                    boolean on = bean.getResult() != null && "1".equals(bean.getResult().getUser_auto_vip());
                    // getExpire_time is read only when on is true, which already guarantees that
                    // the result is non-null.
                    emptyText.setText(on ? "自动续费已开通，下次续费日期：" + bean.getResult().getExpire_time() : "暂无自动续费");
                    cancel.setVisibility(on ? View.VISIBLE : View.GONE);
                }, e -> showToast("加载失败，请重试"));
    }
}
