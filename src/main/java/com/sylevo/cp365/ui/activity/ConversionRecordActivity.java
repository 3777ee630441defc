package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityConversionRecordBinding;
import com.sylevo.cp365.adapter.ConversionRecordAdapter;
import com.sylevo.cp365.caibodata.TreasureRecordData;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's exchange records (opened from the lucky draw), one row each by ConversionRecordAdapter.
 */
public class ConversionRecordActivity extends BaseActivity {
    private ActivityConversionRecordBinding binding;
    private final List<TreasureRecordData.TreasureRecord> records = new ArrayList<>();
    private ConversionRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversion_record);
        setTitle("兑换记录");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConversionRecordAdapter(this, records);
        binding.recyclerView.setAdapter(adapter);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        binding.loadingLayout.setVisibility(View.VISIBLE);
        loadData();
    }

    private void loadData() {
        apiService.getTreasureRecord(this, getUserName2(), data -> {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.ptrFrameLayout.refreshComplete();
            records.clear();
            if ("0000".equals(data.getCode()) && data.getData() != null) {
                records.addAll(data.getData());
            }
            adapter.notifyDataSetChanged();
            binding.emptyText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        }, e -> {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.ptrFrameLayout.refreshComplete();
            binding.emptyText.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
