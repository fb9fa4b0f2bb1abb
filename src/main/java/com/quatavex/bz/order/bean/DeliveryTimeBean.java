/*
 * Holds delivery time windows and flattens them for display. parseData gathers every ListBeanApp
 * slot from each entry's service_time_app into one list, sorts it by day and stores it in list2.
 * list2 stays null until parseData runs, so it must be called after the data is filled in. Each
 * slot formats itself as date, weekday and time range through getDeliveryTime.
 */
package com.quatavex.bz.order.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeliveryTimeBean extends BaseBean {

    /**
     * start_time : 11:00:00
     * end_time : 12:00:10
     * service_time : [{"end_time":"11:00","start_time":"15:00"},{"end_time":"11:00","start_time":"15:00"}]
     * id : 1
     * is_delete : 2
     */
    public List<ListBean> list;
    public List<ListBeanApp> list2;

    public static class ListBean {
        public String start_time;
        public String end_time;
        public String id;
        public String is_delete;
        public String service_time;
        public ServicTimAapp service_time_app;
        public boolean isSelected;
    }

    public static class ServicTimAapp {
        public List<ListBeanApp> list;
    }

    public void parseData() {
        if (list != null) {
            if (list != null) {
                List<ListBeanApp> tempList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ListBean bean = list.get(i);
                    // An entry whose service_time_app or its list is null makes this throw, so
                    // every entry must carry both.
                    List<ListBeanApp> deList = bean.service_time_app.list;
                    for (int j = 0; j < deList.size(); j++) {
                        ListBeanApp detailBean = deList.get(j);
                        tempList.add(detailBean);
                    }
                }
                // Collections.sort is stable, so slots with equal day keep their gathering order,
                // first by entry and then by position within it.
                Collections.sort(tempList, new Comparator<ListBeanApp>() {
                    @Override
                    public int compare(ListBeanApp o1, ListBeanApp o2) {
                        // The sign of the difference orders slots, so day 3 against day 1 gives 2
                        // and day 3 sorts after day 1.
                        return o1.day - o2.day;
                    }
                });
                list2 = tempList;
            }
        }
    }

    public static class ListBeanApp {
        public String end_time;
        public String start_time;
        public String end_time_date;
        public String start_time_date;
        public String week;
        public String next_day;
        public String next_day_date;
        public String id;
        public int day;
        public boolean isShowTitle;
        public boolean isSelected;

        public String getDeliveryTime() {
            // Parts A, B, C and D give "AB  C-D", with no space between the date and the weekday
            // and two spaces before the times.
            return next_day_date + week + "  " + start_time_date + "-" + end_time_date;
        }
    }
}
