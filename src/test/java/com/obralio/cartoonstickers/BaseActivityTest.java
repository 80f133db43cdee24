/*
 * Robolectric tests of three behaviours of a freshly set-up LoginActivity, built before every test
 * by openScreen. The first turns an inflated toolbar into the action bar and checks its title and
 * back handling. The second shows and drops the single ProgressDialog. The third routes permission
 * results to a PermissionResultHandler.
 */
package com.obralio.cartoonstickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obralio.cartoonstickers.dialog.ProgressDialog;
import com.obralio.cartoonstickers.base.permission.PermissionResultHandler;
import com.obralio.cartoonstickers.modules.user.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private LoginActivity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Inflates the toolbar layout and adds it over the content at full width and wrapped height
     * (-1 and -2 are MATCH_PARENT and WRAP_CONTENT). UiHelper.setupToolbar then installs it with
     * the title Stickers and the back button on, passing the listener through even when it is
     * null.
     */
    private Toolbar toolbar(View.OnClickListener listener) {
        Toolbar toolbar = (Toolbar) activity.getLayoutInflater().inflate(R.layout.inflater_toolbar, null);
        activity.addContentView(toolbar, new Toolbar.LayoutParams(-1, -2));
        UiHelper.INSTANCE.setupToolbar(activity, toolbar, listener, "Stickers", true);
        return toolbar;
    }

    /**
     * Clicks every ImageButton child, which on a toolbar is the navigation button; a toolbar
     * without a navigation icon gets no click.
     */
    private static void clickBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void toolbarBecomesTheActionBarWithItsTitleAndBackHandling() {
        final List<View> clicks = new ArrayList<>();
        // The listener records each clicked view, so the list size counts the back clicks that
        // reached it.
        Toolbar withListener = toolbar(clicks::add);
        assertEquals("Stickers", ((TextView) withListener.findViewById(R.id.inflater_toolbar_title)).getText().toString());
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(withListener.getNavigationIcon());
        clickBack(withListener);
        assertEquals(1, clicks.size());
        // With a listener, back goes only to the listener and the screen stays open.
        assertFalse(activity.isFinishing());

        // A second toolbar with no listener: back now finishes the activity.
        clickBack(toolbar(null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showAndHideTheProgressDialogOfTheOpenScreen() {
        // show and hide act on the single instance that ProgressDialog.getInstance returns.
        activity.show();
        assertTrue(ProgressDialog.getInstance().isShowing());
        activity.hide();
        // hide drops the instance itself, so getInstance gives null rather than a hidden dialog.
        assertNull(ProgressDialog.getInstance());

        // A screen that ends with its dialog up does not hand that dialog to the next screen.
        activity.showError("Wait");
        activity.finish();
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog's context wraps the activity it was built for, so its base context names the
        // owning screen: here the new one, whose own start-up dialog is up.
        assertSame(next, ((ContextWrapper) ProgressDialog.getInstance().getContext()).getBaseContext());
        assertTrue(ProgressDialog.getInstance().isShowing());
    }

    @Test
    public void firstResultDecidesBetweenGrantedAndDenied() {
        final List<String> results = new ArrayList<>();
        // The callback records each outcome with its request code, so the order of calls shows in
        // one string.
        PermissionResultHandler handler = new PermissionResultHandler();
        handler.setCallback(new PermissionResultHandler.PermissionCallback() {
            @Override
            public void onPermissionGranted(int requestCode) {
                results.add("granted " + requestCode);
            }

            @Override
            public void onPermissionDenied(int requestCode) {
                results.add("denied " + requestCode);
            }
        });
        // Set directly on the field so that the activity's onRequestPermissionsResult hands its
        // results to this handler.
        activity.permissionHandler = handler;
        String[] permissions = {"android.permission.CAMERA"};
        // Grant codes are PackageManager values, 0 granted and -1 denied. Only the first entry
        // counts, so {0, -1} is granted and {-1, 0} is denied.
        activity.onRequestPermissionsResult(1, permissions, new int[]{0, -1});
        activity.onRequestPermissionsResult(2, permissions, new int[]{-1, 0});
        // An empty result array counts as denied.
        activity.onRequestPermissionsResult(3, permissions, new int[0]);
        assertEquals("[granted 1, denied 2, denied 3]", results.toString());
    }
}
