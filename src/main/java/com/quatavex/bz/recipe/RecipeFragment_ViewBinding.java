/*
 * Fills RecipeFragment's four view fields from the inflated layout, and sets them back to null on
 * unbind. ButterKnife.bind creates this class for the fragment and returns it as the Unbinder. The
 * fragment must call unbind exactly once, because a null target marks the binding as already
 * cleared.
 */
package com.quatavex.bz.recipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.web.CommonWebView;
import com.quatavex.bz.widget.CustomSystemBar;
import com.quatavex.bz.widget.CustomToolBar;
import com.quatavex.bz.widget.ErrorLayout;

public class RecipeFragment_ViewBinding implements Unbinder {
    private RecipeFragment target;

    @UiThread
    public RecipeFragment_ViewBinding(RecipeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception that names the field if the id is missing
        // from the layout or the view has the wrong type.
        target.mRecipeWebview = Utils.findRequiredViewAsType(source, R.id.recipe_webview, "field 'mRecipeWebview'", CommonWebView.class);
        target.mCsBar = Utils.findRequiredViewAsType(source, R.id.cs_bar, "field 'mCsBar'", CustomSystemBar.class);
        target.mElLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mElLayout'", ErrorLayout.class);
        target.mCtsToolBar = Utils.findRequiredViewAsType(source, R.id.cts_tool_bar, "field 'mCtsToolBar'", CustomToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipeFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding stops holding the fragment even
        // though the fields are then set through the local copy.
        this.target = null;

        target.mRecipeWebview = null;
        target.mCsBar = null;
        target.mElLayout = null;
        target.mCtsToolBar = null;
    }
}
