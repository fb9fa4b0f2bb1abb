/*
 * Binds and releases the view fields of a ShaiDanAdapter.ShaiDanHolder. The constructor looks up
 * each child view of the row by id and casts it to the type of its field. unbind clears those
 * fields again. unbind may succeed only once for each binding.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShaiDanAdapter$ShaiDanHolder_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the holder. It becomes null after unbind, which is how a
     * second call is detected.
     */
    private ShaiDanAdapter.ShaiDanHolder target;

    @UiThread
    public ShaiDanAdapter$ShaiDanHolder_ViewBinding(ShaiDanAdapter.ShaiDanHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws when the id is missing from source or the
        // view has another class. The quoted field text goes into that failure's message.
        target.mTvSdUserHead = Utils.findRequiredViewAsType(source, R.id.tv_sd_user_head, "field 'mTvSdUserHead'", CircleImageView.class);
        target.mTvSdUserName = Utils.findRequiredViewAsType(source, R.id.tv_sd_user_name, "field 'mTvSdUserName'", TextView.class);
        target.mTvSdName = Utils.findRequiredViewAsType(source, R.id.tv_sd_name, "field 'mTvSdName'", TextView.class);
        target.mTvSdDesc = Utils.findRequiredViewAsType(source, R.id.tv_sd_desc, "field 'mTvSdDesc'", TextView.class);
        target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShaiDanAdapter.ShaiDanHolder target = this.target;
        // Copying target to a local and nulling the field first lets the holder's fields still be
        // cleared below once this binding has dropped it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSdUserHead = null;
        target.mTvSdUserName = null;
        target.mTvSdName = null;
        target.mTvSdDesc = null;
        target.mRvPic = null;
    }
}
