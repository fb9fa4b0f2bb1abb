/*
 * A serializable record of a local image path, with a selection flag and an order number.
 */
package com.quatavex.bz.widget.photopick.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 一张本地图片。选择列表经 Intent 传递时会被复制，所以按路径判断相等。
 */
public class ImgBean implements Serializable {
    public String imgPath;
    private boolean isSelected;
    /** 选中序号，从 1 开始，未选中为 0 */
    private int num;

    public String getPath() {
        return imgPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public boolean equals(Object o) {
        // Only the path counts; selection state and number are ignored. Two beans with null paths
        // are equal, which matches hashCode returning 0 for null.
        return o instanceof ImgBean && TextUtils.equals(imgPath, ((ImgBean) o).imgPath);
    }

    @Override
    public int hashCode() {
        return imgPath == null ? 0 : imgPath.hashCode();
    }
}
