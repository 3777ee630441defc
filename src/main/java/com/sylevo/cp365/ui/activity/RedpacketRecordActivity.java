/*
 * Loads the user's records once per screen creation and shows them as plain text rows. onCreate
 * finds the empty text and the list view, then asks ExpertApiClient for the records on an io
 * thread and handles the reply on the main thread. compose(bindToLifecycle()) ties the
 * subscription to this activity's lifecycle. A reply always replaces the list's adapter and sets
 * the empty text, even when it carries no data. A failed request only shows a toast and leaves the
 * list as it was.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.RedpacketRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's red-packet rounds (opened from a red-packet round), newest first: when each started,
 * the amount opened and its state; the empty text when there is none.
 */
public class RedpacketRecordActivity extends BaseActivity {

    /**
     * Needs no extras, because the user comes from getUserName2 when the screen loads.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RedpacketRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket_record);
        setTitle("红包记录");
        TextView emptyText = (TextView) findViewById(R.id.emptytext);
        ListView list = (ListView) findViewById(R.id.redpacket_record_lv);
        // Asks for page 1 with 20 rows per page, and nothing here requests any further page.
        ExpertApiClient.getInstance()
                .getMyRedPList(getUserName2(), 1, 20)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    List<String> rows = new ArrayList<>();
                    // A reply with no result or no data counts as a failure. Its resultDesc is
                    // shown as a toast, and the list is still set with no rows, so the empty text
                    // appears.
                    if (bean.getResult() != null && bean.getResult().getData() != null) {
                        for (RedpacketRecordBean.ResultBean.DataBean row : bean.getResult().getData()) {
                            // For example, a time t, an amount 5 and a status text s give the row
                            // "t  5元  s", with two spaces between the parts.
                            rows.add(row.getTime() + "  " + row.getAmount() + "元  " + row.getStatusText());
                        }
                    } else {
                        showToast(bean.getResultDesc());
                    }
                    // Each reply builds a new adapter, which replaces any earlier one.
                    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
                    emptyText.setText(rows.isEmpty() ? "暂无红包记录" : "");
                    emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> showToast("加载失败，请重试"));
    }
}
