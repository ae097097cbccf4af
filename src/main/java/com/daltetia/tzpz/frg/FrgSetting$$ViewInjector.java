/*
 * Binds fourteen views of the settings layout to fields of a FrgSetting, and later clears them.
 * inject looks up each id through the given ButterKnife finder on the source view or activity,
 * casts the result to the field's declared type and stores it. reset sets the same fields back to
 * null, so a target must be injected again before its views are used.
 */
package com.daltetia.tzpz.frg;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mdx.framework.widget.MImageView;
import com.daltetia.tzpz.R;

public class FrgSetting$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * source, so every id listed here must exist in the inflated layout. A view whose class differs
   * from the field's type fails at the cast instead. Each lookup is independent, so their order
   * carries no meaning.
   */
  public static void inject(final ButterKnife.Finder finder, final FrgSetting target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_miv_head, "field 'mSettingMivHead'");
    // The head view must be the framework's MImageView and not a plain ImageView, because
    // FrgSetting calls setObj, setCircle and setClickColor on it.
    target.mSettingMivHead = (MImageView) view;
    view = finder.findRequiredView(source, R.id.setting_imgphoto, "field 'mSettingImgphoto'");
    target.mSettingImgphoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.setting_relayoutmyphoto, "field 'mSettingRelayoutMyPhoto'");
    target.mSettingRelayoutMyPhoto = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.setting_imgfeedback, "field 'mSettingImgfeedback'");
    target.mSettingImgfeedback = (ImageView) view;
    view = finder.findRequiredView(source, R.id.setting_relayoutfeedback, "field 'mSettingRelayoutfeedback'");
    target.mSettingRelayoutfeedback = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.setting_imgupdates, "field 'mSettingImgupdates'");
    target.mSettingImgupdates = (ImageView) view;
    view = finder.findRequiredView(source, R.id.setting_tvvisoncode, "field 'mSettingTvvisoncode'");
    target.mSettingTvvisoncode = (TextView) view;
    view = finder.findRequiredView(source, R.id.setting_relayoutupdate, "field 'mSettingRelayoutupdate'");
    target.mSettingRelayoutupdate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.setting_imgclear, "field 'mSettingImgclear'");
    target.mSettingImgclear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.setting_relayoutclear, "field 'mSettingRelayoutclear'");
    target.mSettingRelayoutclear = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.setting_btncancle, "field 'mSettingBtncancle'");
    target.mSettingBtncancle = (Button) view;
    view = finder.findRequiredView(source, R.id.setting_tvcache, "field 'mSettingTvcache'");
    target.mSettingTvcache = (TextView) view;
    view = finder.findRequiredView(source, R.id.setting_relayoutinfo, "field 'mSettingRelayoutinfo'");
    target.mSettingRelayoutinfo = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.setting_tv_nicheng, "field 'mSettingTvNicheng'");
    target.mSettingTvNicheng = (TextView) view;
  }

  /**
   * Drops every view reference that inject set, so the fragment no longer holds views of a
   * torn-down layout; any later access to these fields sees null.
   */
  public static void reset(FrgSetting target) {
    target.mSettingMivHead = null;
    target.mSettingImgphoto = null;
    target.mSettingRelayoutMyPhoto = null;
    target.mSettingImgfeedback = null;
    target.mSettingRelayoutfeedback = null;
    target.mSettingImgupdates = null;
    target.mSettingTvvisoncode = null;
    target.mSettingRelayoutupdate = null;
    target.mSettingImgclear = null;
    target.mSettingRelayoutclear = null;
    target.mSettingBtncancle = null;
    target.mSettingTvcache = null;
    target.mSettingRelayoutinfo = null;
    target.mSettingTvNicheng = null;
  }
}
