/*
 * Robolectric tests of AppActivity's privacy page, its account-deletion dialog, its recursive
 * DeleteFile and its GetRandomNum helper. The dialog test creates a real file, so it can check
 * that cancelling the 注销账号 dialog deletes nothing and starts no activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jjgddjapk.huawei.R;

import org.cocos2dx.privacyview.PrivacyPolicyActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class PrivacyTest extends StartedActivity {
    @Test
    public void privacyOpensPolicyPage() {
        start();
        AppActivity.Privacy();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), page.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, page).setup().get();
        ViewGroup content = policy.findViewById(android.R.id.content);
        // The policy layout's root is the content frame's first child, and that root's first child
        // must be the TextView with the policy string. Reordering the layout breaks these casts.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
    }

    @Test
    public void moreGameCancelKeepsData() throws IOException {
        start();
        // This path is relative to the test's working directory. The finally step removes the
        // whole data tree there, so later runs start without it.
        File data = new File("data/data/" + activity.getPackageName());
        File progress = new File(data, "progress");
        try {
            data.mkdirs();
            progress.createNewFile();
            AppActivity.MoreGame();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("注销账号", shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The button click posts the dismissal to the main looper. Idling the looper runs the
            // dismissal before isShowing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertTrue(progress.exists());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            AppActivity.DeleteFile(new File("data"));
        }
    }

    @Test
    public void deleteFileRemovesNestedFolderAndIgnoresMissingPath() throws IOException {
        File folder = Files.createTempDirectory("game").toFile();
        File nested = new File(folder, "saves/slot1");
        nested.mkdirs();
        new File(nested, "progress").createNewFile();
        new File(folder, "settings").createNewFile();
        AppActivity.DeleteFile(folder);
        assertFalse(folder.exists());
        // Calling DeleteFile a second time on a path that no longer exists must return without
        // throwing.
        AppActivity.DeleteFile(folder);
        assertFalse(folder.exists());
    }

    @Test
    public void randomNumberStaysWithinBounds() {
        // 200 draws from 3..5 check that neither bound is exceeded. The draws cannot prove that
        // every value in the range occurs.
        for (int i = 0; i < 200; i++) {
            int number = AppActivity.GetRandomNum(3, 5);
            assertTrue(number >= 3 && number <= 5);
        }
        // Equal bounds must return that bound, so a range of width zero must not fail.
        assertEquals(7, AppActivity.GetRandomNum(7, 7));
    }
}
