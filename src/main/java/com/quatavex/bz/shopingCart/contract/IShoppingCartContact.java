/*
 * Declares the cart presenter's operations: load the list, edit or add items from a request body,
 * and delete by id.
 */
package com.quatavex.bz.shopingCart.contract;

import com.quatavex.bz.base.interf.IPresenter;

import okhttp3.RequestBody;

public interface IShoppingCartContact {
    interface IShoppingCardPresenter extends IPresenter{
        void loadCartList();
        void editCartList(RequestBody body);
        void deleteCartList(String id);
        void addCartList(RequestBody body);
    }
}
