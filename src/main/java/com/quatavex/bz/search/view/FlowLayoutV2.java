/*
 * A flow layout of text tags that tracks how many rows it has laid out. setTags replaces all
 * children with styled TextViews and resets the row count. Each onMeasure then reads the parent's
 * per-row list by reflection and keeps the highest count seen, which getTagRow returns and which
 * is also pushed to an optional row listener. The click listener is stored and applied to the
 * current and later tag views instead of to the layout itself.
 */
package com.quatavex.bz.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quatavex.bz.R;
import com.nex3z.flowlayout.FlowLayout;

import java.lang.reflect.Field;
import java.util.List;

public class FlowLayoutV2 extends FlowLayout {
    public FlowLayoutV2(Context context) {
        this(context,null);
    }

    public FlowLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private int mCurrRows;
    public void setOnRowListener(onRowListener onRowListener) {
        mOnRowListener = onRowListener;
    }

    private onRowListener mOnRowListener;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the highest row count measured since the last setTags; setTags starts the count
        // again.
        mCurrRows=Math.max(getTagRowInternal(),mCurrRows);
        Log.i("Test12112","mCurrRows = "+mCurrRows);
    }
    private View.OnClickListener mClickListenter;
    /**
     * Does not call super, so the layout itself gets no listener. The existing children get it
     * now, and getTextView applies the stored one to tags added later.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mClickListenter=onClickListener;
        int childCount = getChildCount();
        for(int i=0;i<childCount;i++){
            getChildAt(i).setOnClickListener(onClickListener);
        }
    }
    public int getTagRow(){
        return mCurrRows;
    }


    // Reads the parent FlowLayout's private per-row list via reflection to get the row count
    public int getTagRowInternal(){
        Field filed = null;
        try {
            // The field name has to match the library's private field. If it does not, the caught
            // exception leads to a row count of 0.
            filed = this.getClass().getSuperclass().getDeclaredField("mHorizontalSpacingForRow");
            filed.setAccessible(true);
            List<Integer> mHorizontalSpacingForRows = (List<Integer>) filed.get(this);
            // Fires on every call, and so on every measure pass, not only when the count changes.
            if(mOnRowListener!=null)    mOnRowListener.onRows(mHorizontalSpacingForRows.size());
            return mHorizontalSpacingForRows.size();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return  0;
    }
    private TextView getTextView(String msg){
        TextView textView = new TextView(getContext());
        textView.setTextColor(0xff333333);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        textView.setBackgroundResource(R.drawable.search_history_bg);
        textView.setGravity(Gravity.CENTER);
        textView.setText(msg);
        // Uses whatever listener is stored when the tag is created, which is null if none has been
        // set yet.
        textView.setOnClickListener(mClickListenter);
        return textView;
    }
    public void setTags(List<String> msgList){
        removeAllViews();
        // Reset so that the row count from the previous tags cannot keep the maximum in onMeasure
        // too high.
        mCurrRows=0;
        for(int i=0;i<msgList.size();i++){
            addView(getTextView(msgList.get(i)));
        }
    }
    public interface  onRowListener{
        void  onRows(int rows);
    }
}
