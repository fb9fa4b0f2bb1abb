/*
 * Holds one page of goods comments: page and row totals, counts per score, and the comment list.
 * Each entry carries the author, time, score, text, pictures and a reply.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class GoodsCommentBeanV2 extends BaseBean{

    public int page_count;
    public String row_count;
    public CommentCountBean comment_count;
    public List<ListBean> list;

    public static class CommentCountBean  {

        public String score_all;
        public String score_1;
        public int score_2;
        public int score_3;
    }

    public static class ListBean  {

        public String nickname;
        public String avatar_url;
        public String addtime;
        public int score;
        public String content;
        /**
         * Declared as Object, so whatever JSON shape the reply has is accepted, and readers must
         * check its runtime type before using it.
         */
        public Object reply_content;
        public List<String> pic_list;
    }
}
