package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityConversionRecordDetailBinding;
import com.sylevo.cp365.helper.ImageHelper;

/**
 * One exchanged prize: its picture and name, for the record's issue.
 */
public class ConversionRecordDetailActivity extends BaseActivity {

    public static void start(Context context, String issue, String pic, String name) {
        Intent intent = new Intent(context, ConversionRecordDetailActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("pic", pic);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityConversionRecordDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_conversion_record_detail);
        setTitle("兑换详情");
        binding.awardName.setText(getIntent().getStringExtra("name"));
        ImageHelper.loadImageWithTransforms(this, getIntent().getStringExtra("pic"), binding.awardImg, -1, -1);
    }
}
