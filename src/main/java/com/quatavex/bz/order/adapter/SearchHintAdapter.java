/*
 * Lists cabinet locations as search hints, showing each item's province and city and colouring the
 * first occurrence of the current search key. The key is given to the constructor and can be
 * replaced with setSearchKey. Rows bound after the change use the new key, while rows already
 * shown keep their old colouring until convert runs for them again.
 */
package com.quatavex.bz.order.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.order.bean.CabinetBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class SearchHintAdapter extends QuickAdapter<CabinetBean.ListBean, SearchHintAdapter.SearchHintViewHolder> {

    private Context mContext;
    private String mSearchKey;

    public SearchHintAdapter(Context mContext, String searchKey) {
        super(R.layout.view_search_page_hint_item);
        this.mContext = mContext;
        mSearchKey = searchKey;
    }

    public void setSearchKey(String searchKey) {

        this.mSearchKey = searchKey;
    }

    @Override
    protected void convert(SearchHintViewHolder helper, CabinetBean.ListBean item) {
        String hint = item.getCombineAddress();
        helper.mTvSearchHint.setText(hint);
        // contains throws if mSearchKey is null, so a key must be set before any row is bound;
        // only the first match is coloured.
        if (hint != null && hint.contains(mSearchKey)) {

            int start = hint.indexOf(mSearchKey);
            // Example: hint "Guangdong Shenzhen" with key "Shen" gives start 10 and end 14.
            int end = start + mSearchKey.length();

            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            ForegroundColorSpan mSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F75959));
            // The builder replaces the plain text set above, so the coloured version is what the
            // row finally shows.
            builder.setSpan(mSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            helper.mTvSearchHint.setText(builder);
        } else {
            helper.mTvSearchHint.setText(hint);
        }

    }

    public static class SearchHintViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_search_hint)
        TextView mTvSearchHint;

        public SearchHintViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
