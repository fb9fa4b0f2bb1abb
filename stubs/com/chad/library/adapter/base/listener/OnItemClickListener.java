// Stand-in for BaseRecyclerViewAdapterHelper 2.x's listener.OnItemClickListener: added to a RecyclerView with
// addOnItemTouchListener, it watches the touches (it never takes them) and turns a tap or long press on an item
// of the list's BaseQuickAdapter into a click callback. A touch inside a child registered with the holder's
// addOnClickListener / addOnLongClickListener is a child click. Positions count data items only (no header).
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView mRecyclerView;
    private GestureDetector mGestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector == null || mRecyclerView != rv) {
            mRecyclerView = rv;
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    dispatch(ev, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    dispatch(ev, true);
                }
            });
            // Taps in quick succession are each a click, not a double tap.
            mGestureDetector.setOnDoubleTapListener(null);
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(mRecyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        // Header rows and the load-more row are not items.
        if (!(holder instanceof BaseViewHolder) || position < 0 || position >= adapter.getData().size()) return;
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        View target = findChild(baseHolder, longPress ? baseHolder.getItemChildLongClickViewIds()
                : baseHolder.getChildClickViewIds(), e);
        if (target != null) {
            if (longPress) onItemChildLongClick(adapter, target, position);
            else onItemChildClick(adapter, target, position);
        } else if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onSimpleItemClick(adapter, child, position);
        }
    }

    private View findChild(BaseViewHolder holder, Set<Integer> ids, MotionEvent e) {
        Rect rect = new Rect();
        for (int id : ids) {
            View view = holder.getView(id);
            if (view == null || !view.isShown()) continue;
            view.getDrawingRect(rect);
            mRecyclerView.offsetDescendantRectToMyCoords(view, rect);
            if (rect.contains((int) e.getX(), (int) e.getY())) return view;
        }
        return null;
    }
}
