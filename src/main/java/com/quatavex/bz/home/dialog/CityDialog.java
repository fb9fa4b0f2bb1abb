/*
 * Shows a city list in a dialog and reports the tapped city through ICitySelect. The list must be
 * given with setData before the dialog is first created, because onCreate hands that list to the
 * adapter. A tap calls the listener, if one is set, and then dismisses the dialog.
 */
package com.quatavex.bz.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.home.adapter.CityDialogAdapter;
import com.quatavex.bz.home.bean.CityBean;

import java.util.List;

public class CityDialog extends BaseDialog {
    Context mContext;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;

    List<CityBean> mListItems;

    public void setICitySelect(ICitySelect ICitySelect) {
        mICitySelect = ICitySelect;
    }

    ICitySelect mICitySelect;

    /**
     * Clears the status bar on the window and lets a touch outside the dialog cancel it.
     */
    public CityDialog(Context context) {
        super(context);
        this.clearStatusBar(getWindow());
        this.setCanceledOnTouchOutside(true);
        mContext = context;
    }

    /**
     * Inflates the dialog_city layout, binds mRvCity, and sets up a vertical list backed by
     * CityDialogAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_city, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCity.setLayoutManager(layoutManager);

        CityDialogAdapter adapter = new CityDialogAdapter(mContext);
        // Ties the adapter to this RecyclerView, which the item touch listener below relies on to
        // map touches to positions.
        adapter.bindToRecyclerView(mRvCity);
        mRvCity.setAdapter(adapter);

        mRvCity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data at the tapped position is cast to CityBean and passed on;
                // with no listener set, the tap only closes the dialog.
                if (mICitySelect != null) {
                    CityBean bean = (CityBean) adapter.getData().get(position);
                    mICitySelect.onCitySelect(bean);
                }

                // Dismisses only while showing, so a second tap during closing does not dismiss
                // again.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        // Uses whatever list setData stored before now; calling setData after this point does not
        // refresh the adapter.
        adapter.setNewData(mListItems);
    }

    /**
     * Stores the reference only; takes effect when onCreate next runs.
     */
    public void setData(List<CityBean> list) {
        mListItems = list;
    }

    public interface ICitySelect {
        void onCitySelect(CityBean bean);
    }
}
