/*
 * Checks the review screen's validation and one full submission. The order detail is fetched
 * through the app's own service and copied into the list bean that the screen's intent carries.
 * Pressing submit with nothing, with text only, and with text and a photo gives the content, photo
 * and score refusals in turn. Choosing four stars then submits and finishes the screen; the test
 * expects a comment row holding score 4, the text and an uploaded picture path, and the order in
 * state 5. A second review of the same order must fail and keep the screen open, and my comments
 * must list the first text.
 */
package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.mine.bean.OrderDetailBean;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.widget.photopick.PhotoPickActivity;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Rate an order, write, add a photo, submit; the review shows in my comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void reviewIsCheckedSubmittedOnceAndShownInMyComments() throws Exception {
        Backend.logIn("13800000006");
        // The returned order object is read again at the end to check the state the review sets.
        JsonObject order = Ui.order("6", 701, 4, 1);
        // The order as the detail screen hands it to the review screen.
        OrderDetailBean detail = ServiceFactory.getMineService().getOrderDetail("api/order/detail", "701", AccountManager.getToken())
                .blockingFirst().getData();
        // Only order_id and goods_list are copied into the bean; that is all the screen is given
        // here.
        OrderBean.ListBean listBean = new OrderBean.ListBean();
        listBean.order_id = detail.order_id;
        listBean.goods_list = detail.goods_list;
        Activity comment = Ui.start(CommentActivity.class, new Intent().putExtra(CommentActivity.INTENT_ORDER, listBean));

        // Each press of submit tests one more rule: content first, then at least one photo, then a
        // score.
        Ui.click(comment, R.id.tv_submit_comment);
        assertEquals("请输入评论内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.et_comment_content)).setText("苹果很脆");
        Ui.click(comment, R.id.tv_submit_comment);
        assertEquals("请上传至少1张图片!", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = comment.findViewById(R.id.rv_photos);
        // Tapping the photo cell must start the photo picker, whose answer is then given by hand.
        Ui.tap(photos, 0, R.id.niv_comment);
        Intent pick = shadowOf(comment).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), pick.getComponent().getClassName());
        ImgBean photo = new ImgBean();
        // The picked image is a small file written to the app's cache dir, so the upload has real
        // bytes to send.
        photo.imgPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apple.png").getPath();
        Files.write(new File(photo.imgPath).toPath(), "apple".getBytes());
        ArrayList<ImgBean> picked = new ArrayList<>();
        picked.add(photo);
        // Delivers the list the way the picker would, under EXTRA_PHOTOLIST.
        shadowOf(comment).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PhotoPickActivity.EXTRA_PHOTOLIST, picked));
        Ui.click(comment, R.id.tv_submit_comment);
        assertEquals("请选择满意度!", ShadowToast.getTextOfLatestToast());

        // tv_comment_4 picks the score that is asserted as 4 below.
        Ui.click(comment, R.id.tv_comment_4);
        Ui.click(comment, R.id.tv_submit_comment);
        // Waiting for the finish means the backend has answered before the toast and the row are
        // read.
        Backend.waitFor(comment::isFinishing);
        assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());
        JsonObject review = Ui.rows("comments", "order_id", "701").get(0);
        assertEquals(4, review.get("score").getAsInt());
        assertEquals("苹果很脆", review.get("content").getAsString());
        // The stored picture must be a server path under /upload/, not the local cache path.
        assertTrue(review.getAsJsonArray("pic_list").get(0).getAsString().contains("/upload/"));
        // State 5 on the order row shows that the review moved the order on.
        assertEquals(5, order.get("state").getAsInt());

        // The order is reviewed now: a second submission is refused and the screen stays.
        Activity again = Ui.start(CommentActivity.class, new Intent().putExtra(CommentActivity.INTENT_ORDER, listBean));
        ((EditText) again.findViewById(R.id.et_comment_content)).setText("再评一次");
        // The second screen gets text, the same photo and a score, so every local check passes and
        // only the server can refuse.
        Ui.tap(again.findViewById(R.id.rv_photos), 0, R.id.niv_comment);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PhotoPickActivity.EXTRA_PHOTOLIST, picked));
        Ui.click(again, R.id.tv_comment_2);
        Ui.click(again, R.id.tv_submit_comment);
        Backend.waitFor(() -> "晒单失败，请重新提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        // My comments must list the first review's text.
        Activity mine = Ui.start(MyCommentActivity.class, new Intent());
        Backend.waitFor(() -> Ui.texts(mine.getWindow().getDecorView()).contains("苹果很脆"));
        Ui.settle();
    }
}
