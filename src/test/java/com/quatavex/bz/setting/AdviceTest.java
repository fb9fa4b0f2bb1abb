/*
 * Walks the feedback flow from settings. The user chooses a type in AdviceDialog, gets validation
 * toasts for missing text and missing photos, and picks two photos through a faked
 * PhotoPickActivity result. A submit made while logged out fails with a toast and leaves the
 * screen open; a submit made after logging in again finishes it. The test then checks the new
 * feedbacks row. It also checks that the number in each pic URL indexes an uploads row whose
 * base64 decodes to the picked file's bytes.
 */
package com.quatavex.bz.setting;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.text;
import static com.quatavex.bz.Ui.toast;
import static com.quatavex.bz.Ui.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.Ui;
import com.quatavex.bz.setting.dialog.AdviceDialog;
import com.quatavex.bz.widget.photopick.PhotoPickActivity;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The account is held in memory across tests: leave none behind. */
    @After
    public void logOut() {
        AccountManager.clearAccount();
    }

    /** Type, text and contact are required, photos are picked and uploaded first, then the feedback is kept. */
    @Test
    public void feedbackWithPhotos() throws Exception {
        Backend.logIn("13800000001");
        SettingAcivity settings = Robolectric.buildActivity(SettingAcivity.class).setup().get();
        click(settings, R.id.rl_settings_user_advice);
        AdviceActivity advice = Ui.next(AdviceActivity.class);
        // The click is repeated on every poll until the latest dialog is an AdviceDialog.
        Backend.waitFor(() -> {
            click(advice, R.id.rl_advice);
            return ShadowDialog.getLatestDialog() instanceof AdviceDialog;
        });
        // Row 1 of the type list is the type later stored with type_id "2".
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rv_service), 1, 0);
        assertEquals("商品问题", text(advice, R.id.tv_advice_value));
        click(advice, R.id.tv_submit_comment);
        assertEquals("请输入反馈的内容！", toast());
        type(advice, R.id.et_comment_content, "送货慢");
        type(advice, R.id.et_contact, "13800000001");
        click(advice, R.id.tv_submit_comment);
        assertEquals("请上传至少1张图片！", toast());

        RecyclerView photos = advice.findViewById(R.id.rv_photos);
        Ui.tap(photos, 0, R.id.niv_comment);
        Intent asked = shadowOf(advice).getNextStartedActivity();
        assertEquals(PhotoPickActivity.class.getName(), asked.getComponent().getClassName());
        // The picker is asked to allow at most 9 photos.
        assertEquals(9, asked.getIntExtra(PhotoPickActivity.MAX_COUNT, 0));
        ArrayList<ImgBean> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            ImgBean bean = new ImgBean();
            bean.imgPath = new File(RuntimeEnvironment.getApplication().getCacheDir(), name).getPath();
            // Each file's contents are its own name, so the uploaded bytes can later be compared
            // file by file.
            Files.write(new File(bean.imgPath).toPath(), name.getBytes());
            picked.add(bean);
        }
        shadowOf(advice).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(PhotoPickActivity.EXTRA_PHOTOLIST, picked));
        // Two picked photos make three adapter items.
        assertEquals(3, photos.getAdapter().getItemCount());

        // The row count is taken before submitting, so the new feedback is expected at index
        // feedbacks.
        int feedbacks = Backend.server.db.getAsJsonArray("feedbacks").size();
        // Submitting while logged out must fail with a toast and leave the screen open.
        AccountManager.clearAccount();
        click(advice, R.id.tv_submit_comment);
        Backend.waitFor(() -> "反馈失败!".equals(toast()));
        assertFalse(advice.isFinishing());
        Backend.logIn("13800000001");
        click(advice, R.id.tv_submit_comment);
        Backend.waitFor(advice::isFinishing);
        assertEquals("谢谢您的反馈!", toast());
        JsonArray all = Backend.server.db.getAsJsonArray("feedbacks");
        assertEquals(feedbacks + 1, all.size());
        JsonObject kept = all.get(feedbacks).getAsJsonObject();
        assertEquals("2", kept.get("type_id").getAsString());
        assertEquals("送货慢", kept.get("content").getAsString());
        JsonArray uploads = Backend.server.db.getAsJsonArray("uploads");
        for (int i = 0; i < 2; i++) {
            String url = kept.getAsJsonArray("pics").get(i).getAsString();
            // Each pic URL ends in "/N.png", where N is a 1-based index into uploads; for example,
            // ".../3.png" is checked against uploads.get(2).
            JsonObject upload = uploads.get(Integer.parseInt(url.replaceAll(".*/(\\d+)\\.png$", "$1")) - 1).getAsJsonObject();
            assertArrayEquals(Files.readAllBytes(new File(picked.get(i).imgPath).toPath()),
                    Base64.getDecoder().decode(upload.get("base64").getAsString()));
        }
    }
}
