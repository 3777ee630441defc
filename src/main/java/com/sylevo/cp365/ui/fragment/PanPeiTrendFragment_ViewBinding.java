/*
 * Assigns each view field of PanPeiTrendFragment from the layout by id, using
 * Utils.findRequiredViewAsType, which throws IllegalStateException naming the quoted field when an
 * id is missing or the view has a different type. The fields cover host and guest rows, six
 * section containers, five sections that each have left, middle and right RadioButtons, a
 * RadioGroup and a content container, and seven ImageViews. unbind runs the parent unbind first,
 * then nulls every field set here.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class PanPeiTrendFragment_ViewBinding<T extends PanPeiTrendFragment> extends BaseFragment_ViewBinding<T> {
  public PanPeiTrendFragment_ViewBinding(T target, View source) {
    // The parent binding runs first and handles any fields the base fragment declares; only this
    // class's own fields are set below.
    super(target, source);

    // host and guest must be LinearLayouts in the layout; a view of any other type under these ids
    // fails at bind time.
    target.host = Utils.findRequiredViewAsType(source, R.id.id_host, "field 'host'", LinearLayout.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.id_guest, "field 'guest'", LinearLayout.class);
    // idHName and idGName are TextViews inside the layout, found by id independently of the host
    // and guest containers above.
    target.idHName = Utils.findRequiredViewAsType(source, R.id.id_hname, "field 'idHName'", TextView.class);
    target.idGName = Utils.findRequiredViewAsType(source, R.id.id_gname, "field 'idGName'", TextView.class);
    // hostZhanji and guestZhanji are separate TextViews looked up by their own ids.
    target.hostZhanji = Utils.findRequiredViewAsType(source, R.id.id_host_zhanji, "field 'hostZhanji'", TextView.class);
    target.guestZhanji = Utils.findRequiredViewAsType(source, R.id.id_guest_zhanji, "field 'guestZhanji'", TextView.class);
    // Six section containers, one for each of zhanji, gongfang, shangxiapan, danshuangshu,
    // zongjinqiu and banquanchang.
    target.mZhanjiLl = Utils.findRequiredViewAsType(source, R.id.zhanji_ll, "field 'mZhanjiLl'", LinearLayout.class);
    target.mGongfangLl = Utils.findRequiredViewAsType(source, R.id.gongfang_ll, "field 'mGongfangLl'", LinearLayout.class);
    target.mShangxiapanLl = Utils.findRequiredViewAsType(source, R.id.shangxiapan_ll, "field 'mShangxiapanLl'", LinearLayout.class);
    target.mDanshuangshuLl = Utils.findRequiredViewAsType(source, R.id.danshuangshu_ll, "field 'mDanshuangshuLl'", LinearLayout.class);
    target.mZongjinqiuLl = Utils.findRequiredViewAsType(source, R.id.zongjinqiu_ll, "field 'mZongjinqiuLl'", LinearLayout.class);
    target.mBanquanchangLl = Utils.findRequiredViewAsType(source, R.id.banquanchang_ll, "field 'mBanquanchangLl'", LinearLayout.class);
    // The zhanji section has only a content container; unlike the other five sections, it has no
    // radio buttons or RadioGroup.
    target.mZhanjiContentLl = Utils.findRequiredViewAsType(source, R.id.zhanji_content_ll, "field 'mZhanjiContentLl'", LinearLayout.class);
    // Each of the five radio sections binds its left, middle and right buttons, then its
    // RadioGroup, then its content container; every lookup stands alone, so the order carries no
    // meaning.
    target.mGongfangLeftRb = Utils.findRequiredViewAsType(source, R.id.gongfang_left_rb, "field 'mGongfangLeftRb'", RadioButton.class);
    target.mGongfangMiddleRb = Utils.findRequiredViewAsType(source, R.id.gongfang_middle_rb, "field 'mGongfangMiddleRb'", RadioButton.class);
    target.mGongfangRightRb = Utils.findRequiredViewAsType(source, R.id.gongfang_right_rb, "field 'mGongfangRightRb'", RadioButton.class);
    target.mGongfangRg = Utils.findRequiredViewAsType(source, R.id.gongfang_rg, "field 'mGongfangRg'", RadioGroup.class);
    target.mGongfangContentLl = Utils.findRequiredViewAsType(source, R.id.gongfang_content_ll, "field 'mGongfangContentLl'", LinearLayout.class);
    // Same pattern for shangxiapan: three RadioButtons, a RadioGroup and a content LinearLayout,
    // each required to exist with that exact type.
    target.mShangxiapanLeftRb = Utils.findRequiredViewAsType(source, R.id.shangxiapan_left_rb, "field 'mShangxiapanLeftRb'", RadioButton.class);
    target.mShangxiapanMiddleRb = Utils.findRequiredViewAsType(source, R.id.shangxiapan_middle_rb, "field 'mShangxiapanMiddleRb'", RadioButton.class);
    target.mShangxiapanRightRb = Utils.findRequiredViewAsType(source, R.id.shangxiapan_right_rb, "field 'mShangxiapanRightRb'", RadioButton.class);
    target.mShangxiapanRg = Utils.findRequiredViewAsType(source, R.id.shangxiapan_rg, "field 'mShangxiapanRg'", RadioGroup.class);
    target.mShangxiapanContentLl = Utils.findRequiredViewAsType(source, R.id.shangxiapan_content_ll, "field 'mShangxiapanContentLl'", LinearLayout.class);
    // Same pattern for danshuangshu; a missing id among these five stops the whole binding with an
    // exception.
    target.mDanshuangshuLeftRb = Utils.findRequiredViewAsType(source, R.id.danshuangshu_left_rb, "field 'mDanshuangshuLeftRb'", RadioButton.class);
    target.mDanshuangshuMiddleRb = Utils.findRequiredViewAsType(source, R.id.danshuangshu_middle_rb, "field 'mDanshuangshuMiddleRb'", RadioButton.class);
    target.mDanshuangshuRightRb = Utils.findRequiredViewAsType(source, R.id.danshuangshu_right_rb, "field 'mDanshuangshuRightRb'", RadioButton.class);
    target.mDanshuangshuRg = Utils.findRequiredViewAsType(source, R.id.danshuangshu_rg, "field 'mDanshuangshuRg'", RadioGroup.class);
    target.mDanshuangshuContentLl = Utils.findRequiredViewAsType(source, R.id.danshuangshu_content_ll, "field 'mDanshuangshuContentLl'", LinearLayout.class);
    // Same pattern for zongjinqiu, following the left, middle, right, group, content order.
    target.mZongjinqiuLeftRb = Utils.findRequiredViewAsType(source, R.id.zongjinqiu_left_rb, "field 'mZongjinqiuLeftRb'", RadioButton.class);
    target.mZongjinqiuMiddleRb = Utils.findRequiredViewAsType(source, R.id.zongjinqiu_middle_rb, "field 'mZongjinqiuMiddleRb'", RadioButton.class);
    target.mZongjinqiuRightRb = Utils.findRequiredViewAsType(source, R.id.zongjinqiu_right_rb, "field 'mZongjinqiuRightRb'", RadioButton.class);
    target.mZongjinqiuRg = Utils.findRequiredViewAsType(source, R.id.zongjinqiu_rg, "field 'mZongjinqiuRg'", RadioGroup.class);
    target.mZongjinqiuContentLl = Utils.findRequiredViewAsType(source, R.id.zongjinqiu_content_ll, "field 'mZongjinqiuContentLl'", LinearLayout.class);
    // Same pattern for banquanchang, the last of the five radio sections.
    target.mBanquanchangLeftRb = Utils.findRequiredViewAsType(source, R.id.banquanchang_left_rb, "field 'mBanquanchangLeftRb'", RadioButton.class);
    target.mBanquanchangMiddleRb = Utils.findRequiredViewAsType(source, R.id.banquanchang_middle_rb, "field 'mBanquanchangMiddleRb'", RadioButton.class);
    target.mBanquanchangRightRb = Utils.findRequiredViewAsType(source, R.id.banquanchang_right_rb, "field 'mBanquanchangRightRb'", RadioButton.class);
    target.mBanquanchangRg = Utils.findRequiredViewAsType(source, R.id.banquanchang_rg, "field 'mBanquanchangRg'", RadioGroup.class);
    target.mBanquanchangContentLl = Utils.findRequiredViewAsType(source, R.id.banquanchang_content_ll, "field 'mBanquanchangContentLl'", LinearLayout.class);
    // Seven ImageViews: one for panpei and one for each of the six sections. The names shangxia
    // and danshuang here differ from the shangxiapan and danshuangshu used for the containers.
    target.mPanpeiWhatIv = Utils.findRequiredViewAsType(source, R.id.panpei_what_iv, "field 'mPanpeiWhatIv'", ImageView.class);
    target.mZhanjiWhatIv = Utils.findRequiredViewAsType(source, R.id.zhanji_what_iv, "field 'mZhanjiWhatIv'", ImageView.class);
    target.mGongfangWhatIv = Utils.findRequiredViewAsType(source, R.id.gongfang_what_iv, "field 'mGongfangWhatIv'", ImageView.class);
    target.mShangxiaWhatIv = Utils.findRequiredViewAsType(source, R.id.shangxia_what_iv, "field 'mShangxiaWhatIv'", ImageView.class);
    target.mDanshuangWhatIv = Utils.findRequiredViewAsType(source, R.id.danshuang_what_iv, "field 'mDanshuangWhatIv'", ImageView.class);
    target.mZongjinqiuWhatIv = Utils.findRequiredViewAsType(source, R.id.zongjinqiu_what_iv, "field 'mZongjinqiuWhatIv'", ImageView.class);
    target.mBanquanchangWhatIv = Utils.findRequiredViewAsType(source, R.id.banquanchang_what_iv, "field 'mBanquanchangWhatIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the parent unbind runs.
    T target = this.target;

    // The parent unbind runs before these fields are cleared, which is why target was saved into a
    // local first.
    super.unbind();
    // Every field assigned in the constructor is set to null here, so the fragment keeps no
    // references to the destroyed views; a field added to the constructor needs a matching line
    // below.
    target.host = null;
    target.guest = null;
    target.idHName = null;
    target.idGName = null;
    target.hostZhanji = null;
    target.guestZhanji = null;
    target.mZhanjiLl = null;
    target.mGongfangLl = null;
    target.mShangxiapanLl = null;
    target.mDanshuangshuLl = null;
    target.mZongjinqiuLl = null;
    target.mBanquanchangLl = null;
    target.mZhanjiContentLl = null;
    target.mGongfangLeftRb = null;
    target.mGongfangMiddleRb = null;
    target.mGongfangRightRb = null;
    target.mGongfangRg = null;
    target.mGongfangContentLl = null;
    target.mShangxiapanLeftRb = null;
    target.mShangxiapanMiddleRb = null;
    target.mShangxiapanRightRb = null;
    target.mShangxiapanRg = null;
    target.mShangxiapanContentLl = null;
    target.mDanshuangshuLeftRb = null;
    target.mDanshuangshuMiddleRb = null;
    target.mDanshuangshuRightRb = null;
    target.mDanshuangshuRg = null;
    target.mDanshuangshuContentLl = null;
    target.mZongjinqiuLeftRb = null;
    target.mZongjinqiuMiddleRb = null;
    target.mZongjinqiuRightRb = null;
    target.mZongjinqiuRg = null;
    target.mZongjinqiuContentLl = null;
    target.mBanquanchangLeftRb = null;
    target.mBanquanchangMiddleRb = null;
    target.mBanquanchangRightRb = null;
    target.mBanquanchangRg = null;
    target.mBanquanchangContentLl = null;
    // The ImageView fields are cleared last, in the same order in which they were bound.
    target.mPanpeiWhatIv = null;
    target.mZhanjiWhatIv = null;
    target.mGongfangWhatIv = null;
    target.mShangxiaWhatIv = null;
    target.mDanshuangWhatIv = null;
    target.mZongjinqiuWhatIv = null;
    target.mBanquanchangWhatIv = null;
  }
}
