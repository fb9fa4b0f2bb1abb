/*
 * Tests photo picking from the feedback screen through the grid picker and the preview. Before
 * each test, three PNG rows are inserted into the media store with falling DATE_ADDED. Their DATA
 * paths are read back, and one-byte files are written at those paths so the picker finds real
 * files. The tests follow each started intent by building that activity with it, and pass results
 * back with receiveResult. This lets them check grid numbering, preview selection and the returned
 * list at every hop.
 */
package com.quatavex.bz.widget;

import static com.quatavex.bz.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.Ui;
import com.quatavex.bz.setting.AdviceActivity;
import com.quatavex.bz.widget.photopick.PhotoPickActivity;
import com.quatavex.bz.widget.photopick.PhotoPreviewActivity;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /**
     * File paths of the three inserted images; index i holds photo i.
     */
    private final String[] mPaths = new String[3];

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Three images in the device's media store, newest first, storage readable. */
    @Before
    public void mediaStore() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < 3; i++) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Gives 1000, 999 and 998, so photo0 is the newest.
            image.put(MediaStore.Images.Media.DATE_ADDED, 1000 - i);
            // The DATA path is read back from the inserted row, not set, and the file is then
            // created at it.
            try (Cursor cursor = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image),
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                mPaths[i] = cursor.getString(0);
            }
            // The parent folders may not exist yet.
            new File(mPaths[i]).getParentFile().mkdirs();
            Files.write(new File(mPaths[i]).toPath(), new byte[]{(byte) i});
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Idles the main looper so pending updates reach the grid first. findViewByPosition gives null
     * for a position that isn't laid out, which would throw here.
     */
    private static TextView num(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_photo_item_num);
    }

    /**
     * Unchecked cast: the extra must be a serialized List of ImgBean.
     */
    private static List<String> paths(Intent result, String key) {
        List<String> paths = new ArrayList<>();
        for (ImgBean bean : (List<ImgBean>) result.getSerializableExtra(key)) {
            paths.add(bean.getPath());
        }
        return paths;
    }

    /** Pick with numbers, change the pick in the preview, and return the list to the feedback screen. */
    @Test
    public void pickPreviewAndReturn() throws Exception {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        RecyclerView photos = advice.findViewById(R.id.rv_photos);
        // Tapping niv_comment in the first cell of the feedback photos should start the picker.
        Ui.tap(photos, 0, R.id.niv_comment);
        Intent asked = shadowOf(advice).getNextStartedActivity();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, asked).setup().get();
        RecyclerView grid = pick.findViewById(R.id.rv_photo_list);
        assertEquals(3, grid.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // Selecting all three numbers them 1, 2 and 3. Deselecting item 1 then renumbers: item
            // 0 stays 1, item 2 becomes 2, and item 1 is blank.
            num(grid, i).performClick();
        }
        num(grid, 1).performClick();
        assertEquals(Arrays.asList("1", "", "2"), Arrays.asList(num(grid, 0).getText().toString(),
                num(grid, 1).getText().toString(), num(grid, 2).getText().toString()));
        assertEquals("发送(2)", text(pick, R.id.tv_photo_list_send));

        // Clicking the cell, not its number, opens the preview on item 2, which is shown as
        // selected with number 2.
        grid.getLayoutManager().findViewByPosition(2).performClick();
        Intent previewAsked = shadowOf(pick).getNextStartedActivity();
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, previewAsked).setup().get();
        TextView index = preview.findViewById(R.id.tv_index);
        assertTrue(index.isSelected());
        assertEquals("2", index.getText().toString());
        assertEquals("发送(2)", text(preview, R.id.tv_photo_pick_right_title));
        // Deselecting drops the count to 1. Item 1 is then blank, and selecting it gives number 2,
        // since only item 0 (number 1) is still picked.
        index.performClick();
        assertFalse(index.isSelected());
        assertEquals("发送(1)", text(preview, R.id.tv_photo_pick_right_title));
        ((ViewPager) preview.findViewById(R.id.photo_pick_photo_preview)).setCurrentItem(1);
        assertEquals("", index.getText().toString());
        index.performClick();
        assertEquals("2", index.getText().toString());
        // Back returns RESULT_OK with the changed pick. Fed to the picker, it renumbers the grid
        // to 1, 2 and blank.
        preview.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        shadowOf(pick).receiveResult(previewAsked, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertEquals(Arrays.asList("1", "2", ""), Arrays.asList(num(grid, 0).getText().toString(),
                num(grid, 1).getText().toString(), num(grid, 2).getText().toString()));

        Ui.click(pick.findViewById(R.id.tv_photo_list_send));
        assertTrue(pick.isFinishing());
        // The returned paths follow selection order: photo0, then photo1.
        assertEquals(Arrays.asList(mPaths[0], mPaths[1]), paths(shadowOf(pick).getResultIntent(), PhotoPickActivity.EXTRA_PHOTOLIST));
        shadowOf(advice).receiveResult(asked, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals(3, photos.getAdapter().getItemCount());
    }

    /** No more than the caller's maximum, in the grid and in the preview; a preview with no images just closes. */
    @Test
    public void maximumAndEmptyPreview() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller allows at most one photo.
        PhotoPickActivity.invokeForResult(caller, 1);
        PhotoPickActivity pick = Ui.next(PhotoPickActivity.class);
        RecyclerView grid = pick.findViewById(R.id.rv_photo_list);
        num(grid, 0).performClick();
        // The second selection is refused with a toast and stays blank.
        num(grid, 1).performClick();
        assertEquals("最多只能选择1张图片", Ui.toast());
        assertEquals("", num(grid, 1).getText().toString());

        // Opens the preview from cell 0 and moves to item 2, whose selection should be refused as
        // well.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        PhotoPreviewActivity preview = Ui.next(PhotoPreviewActivity.class);
        ((ViewPager) preview.findViewById(R.id.photo_pick_photo_preview)).setCurrentItem(2);
        // Toasts earlier in the test count too, so the check is relative to this number.
        int toasts = ShadowToast.shownToastCount();
        preview.findViewById(R.id.tv_index).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(preview.findViewById(R.id.tv_index).isSelected());

        // An intent with no extras means nothing to preview, so the screen finishes at once.
        PhotoPreviewActivity empty = Robolectric.buildActivity(PhotoPreviewActivity.class,
                new Intent(caller, PhotoPreviewActivity.class)).setup().get();
        assertTrue(empty.isFinishing());
    }
}
