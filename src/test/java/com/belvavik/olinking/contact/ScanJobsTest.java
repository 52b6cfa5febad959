/*
 * Drives the scanner opened from the contacts tab's plus menu, feeding it a picture as if chosen
 * from the album and checking what each kind of code leads to: a user card, plain text, no code, a
 * web login ticket, an invoice, and group cards. Barcode scanning and album media are replaced
 * through the two shadows named in the Config annotation. scanPicture writes the picture to a PNG
 * in the cache and returns the scan activity. qr draws a 300 by 300 code with ZXing, and web plays
 * the browser's side of a QR login over HTTP against the stub server.
 */
package com.belvavik.olinking.contact;

import static com.belvavik.olinking.contact.ContactsTestHelp.tap;
import static com.belvavik.olinking.contact.ContactsTestHelp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.ScanResultActivity;
import com.belvavik.olinking.application.invoice.InvoiceDetailActivity;
import com.belvavik.olinking.contact.impl.GroupCardActivity;
import com.belvavik.olinking.host.AppHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Scan a code from a picture of the album (contacts "+" -> Scan -> album). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBarcodeScanning.class, ShadowBarcodeScanning.ShadowAlbumMedia.class})
public class ScanJobsTest {

    /** Opens the scanner from the contacts tab and hands it the picture as the album picker would. */
    private static Activity scanPicture(Activity main, Bitmap picture) throws Exception {
        // what ML Kit's own start-up provider does on a phone before the app runs
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        // Grants the camera permission so that the scanner opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan entry of the plus menu opens the scanner; its right title button starts the
        // album picker, whose intent is kept so it can be answered.
        ContactsTestHelp.plusMenu(main, R.string.string_scan);
        Activity scan = ContactsTestHelp.next(main);
        AppHost.tap(scan.findViewById(R.id.title).findViewById(R.id.tv_right));
        Intent album = ContactsTestHelp.started(scan);
        // System.nanoTime in the name gives each call its own file, since one test scans several
        // pictures.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the code's pixels reach the
            // file unchanged.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album's answer is handed back by hand, with result code 284 and the File in the data
        // extra.
        shadowOf(scan).receiveResult(album, 284, new Intent().putExtra("data", file));
        // Runs the looper for 500 ms so that decoding and the resulting screen or toast happen
        // before the caller checks them.
        AppHost.run(500);
        return scan;
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text into a 300 by 300 QR matrix and paints each cell opaque black or opaque
        // white, so the picture has no grey for the decoder to threshold.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return b;
    }

    /** #38: a user card opens that person's card; plain text shows as text; no code is refused. */
    @Test
    public void scanUserCardTextAndNothing() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        // A user-card code must open that user's card as the next activity.
        Activity scan = scanPicture(main, qr("OLinking_user_id_10003_Wang Fang"));
        Activity card = ContactsTestHelp.next(scan);
        assertTrue(waitFor(card, "Wang Fang"));

        // Text that is not a known code must start the generic result screen, which shows the
        // text.
        scan = scanPicture(main, qr("Meeting room 301"));
        Intent result = ContactsTestHelp.started(scan);
        assertEquals(ScanResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(waitFor(AppHost.start(result), "Meeting room 301"));

        // A plain white picture holds no code, so the scanner must show the recognition_failed
        // toast.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(0xFFFFFFFF);
        scan = scanPicture(main, blank);
        assertEquals(scan.getString(R.string.recognition_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The web page's side of a QR login: it asks the replacement for a ticket and polls its state. */
    private static JsonObject web(String path) throws Exception {
        // Calls the stub server's web endpoint on the loopback address, reads the whole body as
        // UTF-8 JSON and returns its data object.
        URL url = new URL("http://127.0.0.1:" + AppHost.server().port() + "/uc/web/" + path);
        try (InputStream in = url.openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** #38: a web page's login QR: cancel leaves it waiting, confirm logs the page in as the user, a used code is refused. */
    @Test
    public void confirmWebLogin() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("zhangwei");
        // The ticket carries the qr text to scan and an icode to poll the login state with.
        JsonObject ticket = web("qrLogin.action");
        String state = "qrLoginState.action?icode=" + ticket.get("icode").getAsString();
        Activity scan = scanPicture(main, qr(ticket.get("qr").getAsString()));
        // Cancelling must keep the ticket waiting, which shows as status 0.
        tap(scan, scan.getString(R.string.common_cancel));
        assertEquals(0, web(state).get("status").getAsInt());

        scan = scanPicture(main, qr(ticket.get("qr").getAsString()));
        // Confirming closes the scanner, after which the ticket state must read status 2 with user
        // id 10001.
        tap(scan, scan.getString(R.string.confirm));
        assertTrue(AppHost.runUntil(scan::isFinishing, ContactsTestHelp.WAIT));
        assertEquals(2, web(state).get("status").getAsInt());
        assertEquals("10001", web(state).get("userId").getAsString());

        // Scanning the same ticket again and confirming must be refused with the login_fail toast.
        scan = scanPicture(main, qr(ticket.get("qr").getAsString()));
        tap(scan, scan.getString(R.string.confirm));
        String failed = scan.getString(R.string.login_fail);
        assertTrue(AppHost.runUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), ContactsTestHelp.WAIT));
    }

    /** #38: an invoice's QR code is added to the user's invoices and its detail opens. */
    @Test
    public void scanInvoiceCode() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("lina");
        // The stored invoices must gain one whose invoiceNo is 77778888, a field of this
        // comma-separated text.
        Activity scan = scanPicture(main, qr("01,04,044001900777,77778888,120.00,20261212,12345678901234560077,AB77"));
        com.belvavik.stubserver.Store st = AppHost.server().store;
        // Polls the stub store until an invoice with that number exists, up to
        // ContactsTestHelp.WAIT.
        assertTrue(AppHost.runUntil(() -> !st.where("invoices", "invoiceNo", "77778888").isEmpty(), ContactsTestHelp.WAIT));
        assertEquals(scan.getString(R.string.had_add_to_invoice_list), ShadowToast.getTextOfLatestToast());
        // After the toast, the latest started activity must be the invoice detail.
        assertEquals(InvoiceDetailActivity.class.getName(), ContactsTestHelp.started(scan).getComponent().getClassName());
    }

    /** #37: chenjie scans the group card of "Mobile project", joins it and then has it in his groups. */
    @Test
    public void joinGroupFromCard() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("chenjie", "Partner Trading");
        // A group-card code with id 61001 opens a join screen showing the name, and joining closes
        // it once the server has answered.
        Activity scan = scanPicture(main, qr("OLinking_group_id_61001_Mobile project"));
        Activity join = ContactsTestHelp.next(scan);
        assertTrue(waitFor(join, "Mobile project"));
        AppHost.tap(join.findViewById(R.id.btn_join_group));
        assertTrue(AppHost.runUntil(join::isFinishing, 10000));
        // The groups list of the joining user must now show the joined group.
        AppHost.tap(main.findViewById(R.id.layout_groups));
        assertTrue(waitFor(ContactsTestHelp.next(main), "Mobile project"));
    }

    /** #37: the code of a group that is gone says so; a group card joins "Sales team" and says it is done. */
    @Test
    public void joinUnknownGroupAndFromCard() throws Exception {
        Activity main = ContactsTestHelp.contactsTab("chenjie", "Partner Trading");
        // A card for an id with no stored group still opens the join screen, which must show the
        // E09002 toast.
        Activity join = ContactsTestHelp.next(scanPicture(main, qr("OLinking_group_id_69999_Old team")));
        String gone = join.getString(R.string.E09002);
        assertTrue(AppHost.runUntil(() -> gone.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The toast is reset so that the second check proves the join button itself shows the
        // message, and not the earlier toast.
        ShadowToast.reset();
        AppHost.tap(join.findViewById(R.id.btn_join_group));
        assertTrue(AppHost.runUntil(() -> gone.equals(ShadowToast.getTextOfLatestToast()), 10000));

        // The group card is started directly with group 61002, its name and 3, and tapping cb must
        // show the a000000 toast.
        GroupCardActivity.start(main, "61002", "Sales team", 3);
        Activity card = ContactsTestHelp.next(main);
        AppHost.tap(card.findViewById(R.id.cb));
        String done = card.getString(R.string.a000000);
        assertTrue(AppHost.runUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The stored member ids of group 61002 must now contain 10004.
        assertTrue(AppHost.server().store.find("groups", "id", "61002").get("memberIds").getAsString().contains("10004"));
    }
}
