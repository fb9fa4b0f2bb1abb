/*
 * Shows search suggestions as rows and colours the first occurrence of the current search key
 * inside each one. The key is held by the adapter and can be replaced with setSearchKey. Rows
 * already on screen keep their old colouring until they are bound again.
 */
package com.quatavex.bz.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.search.bean.SearchWord;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class SearchHintAdapter extends QuickAdapter<SearchWord.ListBean, SearchHintAdapter.SearchHintViewHolder> {
    private Context mContext;
    private String mSearchKey;


    public SearchHintAdapter(Context context, String searchKey) {
        super(R.layout.view_search_page_hint_item);
        mContext = context;
        mSearchKey = searchKey;
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    @Override
    protected void convert(SearchHintViewHolder holder, SearchWord.ListBean bean) {
        String hintStr = bean.keyword;
        holder.mTvSearchHint.setText(hintStr);
        // Rows with no keyword, or whose keyword lacks the key, keep plain text.
        if (hintStr == null || !hintStr.contains(mSearchKey)) {
            holder.mTvSearchHint.setText(hintStr);
            return;
        }
        // Only the first match is coloured. For hint "red apple" and key "apple", start is 4 and
        // end is 9, so characters 4 to 8 change colour. An empty key matches at 0 and gives a
        // zero-length span.
        int start = hintStr.indexOf(mSearchKey);
        int end = start + mSearchKey.length();
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(hintStr);
        ssb2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F75959)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.mTvSearchHint.setText(ssb2);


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
