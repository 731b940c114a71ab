/*
 * Tests the licence screen against the server. A sheet helper opens either the camera or the
 * gallery, the chosen result is fed back with receiveResult, and the form is filled and submitted.
 * The record the server stored is read back with stored(). That record is passed to open(verify),
 * which decides whether the screen is editable or read-only. While registered on EventBus, the
 * test instance catches the refresh event a successful submit posts. Clicks idle the main looper
 * so dialogs and toasts they post exist before assertions.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.httputils.mode.Verify;
import com.dorronor.waimaibiz.activity.BusinessLicenseActivity;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The photo sheet, the form's checks, the upload and the verify states. */
public class BusinessLicenseActivityTest extends ServerTestBase {
    /**
     * These values are typed by fill and later compared with the server's stored record and with a
     * read-only screen.
     */
    private static final String NUMBER = "91330100MA27", COMPANY = "小厨餐饮有限公司";
    /**
     * Set by onRefresh only while the instance is registered; stays null if no event arrives.
     */
    private RefreshEvent event;

    @Subscribe
    public void onRefresh(RefreshEvent e) {
        event = e;
    }

    /**
     * Idling runs what the click posted to the main looper, such as showing the sheet, before the
     * caller inspects dialogs or toasts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the photo area, then item i of the sheet; returns the sheet's titles. */
    private static String sheet(Activity activity, int item) {
        click(activity, R.id.fL_add_my_photo);
        // getLatestDialog returns the most recently shown dialog, so this depends on the click
        // having just shown the sheet.
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // Titles are captured before the item click, in Arrays.toString form such as "[a, b]",
        // which callers compare whole.
        String titles = Arrays.toString(shadowOf(sheet).getItems());
        shadowOf(sheet).clickOnItem(item);
        return titles;
    }

    /** Writes a 2000x1500 JPEG at quality 100, as a camera would. */
    private static void jpeg(File file) throws Exception {
        // The large size at full quality makes a file that any shrinking on upload is expected to
        // beat in size.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * A null verify opens the blank form used for a first submission; a non-null one drives the
     * review or approved display.
     */
    private static BusinessLicenseActivity open(Verify verify) {
        Intent intent = new Intent().putExtra("verify", verify);
        return Robolectric.buildActivity(BusinessLicenseActivity.class, intent).setup().get();
    }

    private static void fill(Activity activity) {
        ((EditText) activity.findViewById(R.id.et_business_num)).setText(NUMBER);
        ((EditText) activity.findViewById(R.id.et_id_company)).setText(COMPANY);
    }

    /** Picks a photo from the gallery, fills the form and submits; returns the photo's size before. */
    private long upload() throws Exception {
        BusinessLicenseActivity activity = open(null);
        File photo = new File(activity.getFilesDir(), "licence.jpg");
        jpeg(photo);
        // Measured before the flow so the test can check both that the source file is left
        // untouched and that the uploaded copy is smaller.
        long original = photo.length();
        assertEquals("[拍照, 从相册选择]", sheet(activity, 1));
        // Item 1 of the sheet starts the image selector; its intent is kept so the result can be
        // matched to it.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertTrue(gallery.getComponent().getClassName().endsWith("MultiImageSelectorActivity"));
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(photo.getPath()));
        // The path travels in the "select_result" list, the key the screen reads for chosen
        // images.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("select_result", paths));
        fill(activity);
        click(activity, R.id.bt_keep);
        // The screen finishes only after the server accepts the submission.
        waitFor(activity::isFinishing);
        assertEquals("the gallery's photo stays as it was", original, photo.length());
        return original;
    }

    private Verify stored() throws Exception {
        // Reads data.verify from the shop info; it is null when the server holds no licence
        // record, which the failure test relies on.
        return new Gson().fromJson(post("biz/shop/info/info", "{}").getAsJsonObject("data").get("verify"), Verify.class);
    }

    @Test
    public void uploadSendsTheShrunkPhotoForReview() throws Exception {
        login();
        // Registered only around the upload so just this submission's event is caught;
        // unregistering keeps the shared default bus free of this instance afterwards.
        EventBus.getDefault().register(this);
        long original = upload();
        EventBus.getDefault().unregister(this);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("shop_set", event.getmMsg());
        Verify verify = stored();
        // verify "0" together with the typed number and company shows the server stored exactly
        // the submitted form.
        assertEquals("0", verify.verify);
        assertEquals(NUMBER, verify.yz_number);
        assertEquals(COMPANY, verify.company_name);
        // The stored photo being smaller than the source proves the screen re-encoded or scaled it
        // before sending.
        assertTrue(server.photo("yz1.jpg").length < original);
        // Under review: read-only, no button.
        BusinessLicenseActivity review = open(verify);
        assertEquals(View.GONE, review.findViewById(R.id.bt_keep).getVisibility());
        assertFalse(review.findViewById(R.id.et_business_num).isEnabled());
        assertFalse(review.findViewById(R.id.fL_add_my_photo).isEnabled());
    }

    /** The camera's photo without a company, then the company without the photo; then a failed upload. */
    @Test
    public void missingFieldOrPhotoSendsNothingAndAFailureKeepsTheScreen() throws Exception {
        login();
        BusinessLicenseActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_business_num)).setText(NUMBER);
        // Item 0 of the sheet starts the camera with an output URI.
        sheet(activity, 0);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", uri.getScheme());
        // The test writes the photo where the camera would: the URI's last path segment under the
        // app's external pictures directory.
        jpeg(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment()));
        // Result data is null because the camera writes to the output URI rather than returning
        // the image.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView photo = activity.findViewById(R.id.iv_my_photo);
        // The preview loads asynchronously, so wait for a drawable before submitting.
        waitFor(() -> photo.getDrawable() != null);
        // The company field is still empty, so the submit is rejected locally.
        click(activity, R.id.bt_keep);
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        // With a photo present the sheet offers preview and delete; item 1 removes it and restores
        // the add placeholder. Constant states are compared because each getDrawable returns a
        // separate instance.
        assertEquals("[预览, 删除]", sheet(activity, 1));
        assertEquals(activity.getDrawable(R.mipmap.ic_shop_add).getConstantState(), photo.getDrawable().getConstantState());
        fill(activity);
        click(activity, R.id.bt_keep);
        // Two toasts means the photo-less second submit was rejected too, and stored() being null
        // confirms nothing reached the server.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(stored());
        // A new camera result completes the form again, then the server is stopped so the next
        // submit fails in transport.
        sheet(activity, 0);
        camera = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        server.stop();
        click(activity, R.id.bt_keep);
        // The progress dialog closes on failure, while the screen stays open for another try.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void approvedLicenceIsShownReadOnly() throws Exception {
        login();
        upload();
        Verify verify = stored();
        // The approved state is set only on the local object, since only the screen reads it.
        verify.verify = "1";
        BusinessLicenseActivity activity = open(verify);
        TextView number = activity.findViewById(R.id.et_business_num);
        TextView company = activity.findViewById(R.id.et_id_company);
        TextView keep = activity.findViewById(R.id.bt_keep);
        assertEquals(NUMBER, number.getText().toString());
        assertEquals(COMPANY, company.getText().toString());
        // Approved shows its label on the disabled button, and every input plus the photo area is
        // disabled.
        assertEquals("认证通过", keep.getText().toString());
        assertFalse(number.isEnabled() || company.isEnabled() || keep.isEnabled());
        assertFalse(activity.findViewById(R.id.fL_add_my_photo).isEnabled());
        // Glide cleared the view on start; the stored photo arrives from /photos/yz1.jpg.
        ImageView photo = activity.findViewById(R.id.iv_my_photo);
        waitFor(() -> photo.getDrawable() != null);
    }
}
