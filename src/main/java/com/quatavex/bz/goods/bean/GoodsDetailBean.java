/*
 * Describes one auction period for a product: status ints, a countdown, prices and bid step as
 * strings, auctioneer details, favourite and bid counts, and two raw JSON arrays of images.
 * getPicsList turns either raw array into PicsBean objects for list display; it only reads the
 * array passed in and does not modify it.
 */
package com.quatavex.bz.goods.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.mine.bean.PicsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBean extends BaseBean{

    /**
     * product_status : 0
     * period_status : 1
     * id : 6
     * countdown : 56317872
     * product_id : 11
     * is_favorite : 1
     * init_price : 1.00000000
     * price_add_length : 0.50000000
     * bid_step : 0.50000000
     * auction_id : 5
     * auctioneer_id : 12
     * period_code : 220011902
     * auctioneer_tags : 厅级领导,局级会员,中国制造2025
     * sell_price : 100
     * return_proportion : 0.00
     * collection_users_count : 1
     * bid_count : 0
     * bid_users_count : 0
     * settlement_bid_id : 0
     * tags_img :
     * is_gift_bids_enable : 1
     * buy_by_diff : 1
     */

    public int product_status;
    public String img_cover;
    public int period_status;
    public String id;
    /**
     * An int countdown; the sample value 56317872 fits within int range.
     */
    public int countdown;
    public String product_id;
    public int is_favorite;
    public String init_price;
    public String price_add_length;
    public String bid_step;
    public String auctioneer_name;
    public String auction_id;
    public String auction_name;
    public String auction_avatar;
    public String auctioneer_avatar;
    public String auctioneer_license;
    public String auctioneer_id;
    public String title;
    public String period_code;
    public String auctioneer_tags;
    public String sell_price;
    public String return_proportion;
    public String collection_users_count;
    public String bid_count;
    public String bid_users_count;
    public String settlement_bid_id;
    public String tags_img;
    public int is_gift_bids_enable;
    public int buy_by_diff;
    public int countdown_length;
    public int product_type;
    /**
     * Kept as a raw Gson JsonArray rather than a typed list; pass it, or desc_imgs, to getPicsList
     * to get PicsBean items.
     */
    public JsonArray imgs;
    public JsonArray desc_imgs;

    /**
     * Builds a new list holding one PicsBean per array element, in array order, setting only its
     * img from the element's string value. A null array gives an empty list, never null. Example:
     * an array of two URL strings yields two PicsBeans whose img fields are those two URLs.
     */
    public List<PicsBean> getPicsList(JsonArray jsonArray){
        List<PicsBean> picsBeanList = new ArrayList<>();
        int size =0;
        if (jsonArray != null){
            size = jsonArray.size();
            for (int i = 0; i< size; i++){
                JsonElement jsonElement = jsonArray.get(i);
                PicsBean picsBean = new PicsBean();
                // getAsString throws for an element that is a JSON object or JSON null, so each
                // element is expected to be a plain string or number.
                picsBean.img = jsonElement.getAsString();
                picsBeanList.add(picsBean);
            }
        }

        return picsBeanList;
    }
}
