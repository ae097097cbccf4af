/*
 * Shows the user's photo frames in a horizontal list, with a leading no-frame entry, and reports
 * the chosen frame's fileId through OnXKSelectedListener. loaddata requests the list,
 * MMyPhotoFrameList fills the adapter and installs the click handler, and disposeMsg re-sends the
 * frame id saved under userid + "frameId" on login or logout.
 */
package com.daltetia.tzpz.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.HorizontalListView;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.ada.AdaXiangkuang;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;
import com.daltetia.tzpz.proto.ApisFactory;
import com.daltetia.tzpz.proto.MPhotoFrame;
import com.daltetia.tzpz.proto.MPhotoFrameList;
import com.daltetia.tzpz.proto.apis.ApiMMyPhotoFrameList;

public class FrgXiangkuang extends BaseFrg {
    private ApiMMyPhotoFrameList mApiMMyPhotoFrameList;
    public HorizontalListView hlist;
    public OnXKSelectedListener mOnXKSelectedListener;

    public interface OnXKSelectedListener {
        void OnXKSelected(String frameId);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setId(getClass().getSimpleName());
        setContentView(R.layout.frg_xiangkuang);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        hlist = (HorizontalListView) findViewById(R.id.hlist);
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        switch (type) {
            case IGlobal.LoginIn:
            case IGlobal.LoginOut:
                // Only a non-empty saved id is re-sent, and the listener must already be set when
                // a login or logout message reaches this branch.
                if (!TextUtils.isEmpty(F.GetSharePString(F.GetSharePString("userid") + "frameId")))
                    mOnXKSelectedListener.OnXKSelected(F.GetSharePString(F.GetSharePString("userid") + "frameId"));
                break;
        }
        super.disposeMsg(type, obj);
    }

    @Override
    public void loaddata() {
        mApiMMyPhotoFrameList = ApisFactory.getApiMMyPhotoFrameList();
        mApiMMyPhotoFrameList.load(getContext(), this, "MMyPhotoFrameList");
    }

    public void MMyPhotoFrameList(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            MPhotoFrameList mPhotoFrameList = (MPhotoFrameList) son.getBuild();
            MPhotoFrame mPhotoFrame = new MPhotoFrame();
            mPhotoFrame.fileName = "无相框";
            // A non-empty id, so clicking this entry reaches the listener like any real frame.
            mPhotoFrame.fileId = "0x01";
            // Copied into a new ArrayList so the insert at index 0 works on a resizable list,
            // whatever list the response built.
            mPhotoFrameList.list = new java.util.ArrayList<>(mPhotoFrameList.list);
            mPhotoFrameList.list.add(0, mPhotoFrame);
            hlist.setAdapter(new AdaXiangkuang(getContext(), mPhotoFrameList.list));
            hlist.setOnItemClickListener((parent, view, position, id) -> {
                if (mOnXKSelectedListener != null) {
                    // Reads the item from the adapter, so position 0 is the prepended entry and
                    // position n is the response's item n-1.
                    String id_ = ((MPhotoFrame) ((AdaXiangkuang) parent.getAdapter()).getItem(position)).fileId;
                    // Frames with an empty fileId are ignored.
                    if (!TextUtils.isEmpty(id_)) mOnXKSelectedListener.OnXKSelected(id_);
                }
            });
        }

    }

    public void setOnXKSelectedListener(OnXKSelectedListener l) {
        this.mOnXKSelectedListener = l;
    }
}
