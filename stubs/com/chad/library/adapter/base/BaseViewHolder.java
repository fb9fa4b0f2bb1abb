// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder: a RecyclerView holder with view helpers and
// the ids of child views whose taps/long presses go to the list's OnItemClickListener as child clicks.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final Set<Integer> mChildClickIds = new LinkedHashSet<>();
    private final Set<Integer> mChildLongClickIds = new LinkedHashSet<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** true shows the view, false makes it GONE. */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        mChildClickIds.add(viewId);
        return this;
    }

    public BaseViewHolder addOnLongClickListener(int viewId) {
        mChildLongClickIds.add(viewId);
        return this;
    }

    public Set<Integer> getChildClickViewIds() {
        return mChildClickIds;
    }

    public Set<Integer> getItemChildLongClickViewIds() {
        return mChildLongClickIds;
    }
}
