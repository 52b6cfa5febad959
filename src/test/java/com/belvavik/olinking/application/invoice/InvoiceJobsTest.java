package com.belvavik.olinking.application.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.Ui;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.zxing.android.CaptureActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** P08 invoices, each job from the login through the Invoices module of the Applications tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceJobsTest {

    private static Activity openWallet() throws Exception {
        Activity main = Login.asUser("zhangwei", "Test1234");
        Activity wallet = Ui.openModule(main, "Invoices");
        assertEquals("InvoiceListActivity", wallet.getClass().getSimpleName());
        return wallet;
    }

    private static JsonObject stored(String invoiceNo) throws Exception {
        List<JsonObject> found = AppHost.server().store.where("invoices", o -> invoiceNo.equals(o.get("invoiceNo").getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean storedSoon(String invoiceNo) throws Exception {
        return AppHost.runUntil(() -> {
            try {
                return stored(invoiceNo) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
    }

    /** A PNG photo of an invoice's QR code (the tax office's layout). */
    private static File qrPhoto(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice-" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", file);
        return file;
    }

    /** A PNG photo of two receipts side by side, each with its QR code. */
    private static File twoCodes(String left, String right) throws Exception {
        BufferedImage img = new BufferedImage(700, 340, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 700, 340);
        g.drawImage(ImageIO.read(qrPhoto(left)), 20, 20, null);
        g.drawImage(ImageIO.read(qrPhoto(right)), 380, 20, null);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipts-" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", file);
        return file;
    }

    // 79: the wallet lists the user's invoices, filters them by kind, deletes a chosen one
    @Test
    public void walletFilterAndDelete() throws Exception {
        Activity wallet = openWallet();
        assertTrue(Ui.shows(wallet, "12345678"));
        assertTrue(Ui.shows(wallet, "T0002"));
        assertTrue(Ui.shows(wallet, "87654321"));

        Ui.tap(wallet, R.id.iv_filter_invoice);
        Ui.tap(wallet, R.id.increase_ticket);
        Ui.tap(wallet, R.id.confirm);
        assertTrue(AppHost.runUntil(() -> Ui.find(wallet, "T0002") == null, 10000));
        assertNotNull(Ui.find(wallet, "12345678"));

        View row = Ui.find(wallet, "87654321");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppHost.idle();
        Ui.tap(wallet, R.id.btn_sure);
        assertTrue(AppHost.runUntil(() -> Ui.find(wallet, "87654321") == null, 10000));
        assertNull(stored("87654321"));
        assertNotNull(stored("12345678"));
    }

    // 80: add a VAT invoice by hand; a code of the wrong length is refused first
    @Test
    public void addByHand() throws Exception {
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.type(add, R.id.et_invoice_code, "03300190033");
        Ui.type(add, R.id.et_invoice_number, "11112222");
        Ui.type(add, R.id.tv_invoice_date, "2026-12-01");
        Ui.tap(add, R.id.btn_sure);
        assertEquals(add.getString(R.string.illegal_invoice_code), Ui.toast());

        Ui.type(add, R.id.et_invoice_code, "033001900333");
        Ui.type(add, R.id.et_six_bits_after_the_check_code, "778899");
        Ui.tap(add, R.id.btn_sure);
        assertTrue(storedSoon("11112222"));
        assertEquals("033001900333", stored("11112222").get("invoiceCode").getAsString());
        Intent detail = Login.waitStarted(add);
        assertEquals(InvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    // 81: scan an invoice's QR code (picked from the album in the scanner) to add it
    @Test
    public void scanQrCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(add, R.id.ll_scanning_add);
        Activity scanner = Ui.next(add);
        assertEquals(CaptureActivity.class, scanner.getClass());

        albumPick(scanner, qrPhoto("Not an invoice"));
        assertTrue(AppHost.runUntil(() -> "Not an invoice QR code".equals(Ui.toast()), 10000));

        albumPick(scanner, qrPhoto("01,04,044001900444,33334444,250.00,20261210,12345678901234567890,ABCD"));
        assertTrue(storedSoon("33334444"));
        JsonObject inv = stored("33334444");
        assertEquals("250.00", inv.get("total").getAsString());
        assertEquals("2026-12-10", inv.get("invoiceTime").getAsString());
        assertEquals("567890", inv.get("checkCode").getAsString());
        Intent detail = Login.waitStarted(scanner);
        assertEquals(InvoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    // 82: photograph a VAT invoice; the recognised fields fill the form, the user confirms
    @Test
    public void photographAndRecognise() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(add, R.id.ll_photo_recognition);
        Intent camera = Login.waitStarted(add);
        assertEquals(CustomCameraActivityNew.class.getName(), camera.getComponent().getClassName());
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, photoResult(
                qrPhoto("01,01,055001900555,55556666,980.00,20261211,99999999999999112233,EF01")));
        Activity preview = Ui.next(add);
        assertTrue(AppHost.runUntil(() -> "55556666".equals(
                ((android.widget.TextView) preview.findViewById(R.id.et_invoice_number)).getText().toString()), 15000));
        Ui.tap(preview, R.id.btn_submit);
        assertTrue(storedSoon("55556666"));
        assertEquals("055001900555", stored("55556666").get("invoiceCode").getAsString());
    }

    // 83: photograph two receipts stuck on one sheet; each is recognised on its own page and confirmed
    @Test
    public void photographMixedReceipts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(Ui.find(add, add.getString(R.string.non_vat_invoice)));
        assertTrue(AppHost.runUntil(() -> Ui.find(add, "General machine-printed invoice") != null, 10000));
        Ui.tap(add, R.id.ll_photo_mix_recognition);
        Intent camera = Login.waitStarted(add);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, photoResult(twoCodes(
                "{\"invoiceType\":\"003\",\"invoiceCode\":\"133001911111\",\"invoiceNo\":\"70001111\",\"total\":\"42.00\",\"invoiceTime\":\"2026-12-12\"}",
                "{\"invoiceType\":\"014\",\"invoiceNo\":\"R-2026-88\",\"total\":\"15.00\",\"invoiceTime\":\"2026-12-13\",\"content\":\"Parking\"}")));
        Activity confirm = Ui.next(add);
        assertTrue(Ui.shows(confirm, confirm.getString(R.string.number_of_pages, 1, 2)));
        AppHost.run(1000);
        int before = AppHost.server().store.where("invoices", o -> true).size();
        Ui.tap(confirm, R.id.btn_sure);
        assertTrue(AppHost.runUntil(() -> {
            try {
                return AppHost.server().store.where("invoices", o -> true).size() == before + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000));
    }

    // 84: batch-recognise photos: each one read shows as a page, a photo without a code is not added
    @Test
    @SuppressWarnings("unchecked")
    public void batchRecognition() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(Ui.find(add, add.getString(R.string.non_vat_invoice)));
        assertTrue(AppHost.runUntil(() -> Ui.find(add, "General machine-printed invoice") != null, 10000));
        View nonVat = add.findViewById(R.id.ll_photo_mix_recognition);
        while (nonVat.findViewById(R.id.ll_photo_recognition) == null) {
            nonVat = (View) nonVat.getParent();
        }
        Ui.tap(nonVat.findViewById(R.id.ll_photo_recognition));
        Intent camera = Login.waitStarted(add);
        Intent photos = photoResult(qrPhoto("{\"invoiceType\":\"003\",\"invoiceNo\":\"TX-5150\",\"total\":\"23.00\",\"invoiceTime\":\"2026-12-14\"}"));
        ((List<MediaItem>) photos.getSerializableExtra("data")).addAll((List<MediaItem>) photoResult(blankPhoto()).getSerializableExtra("data"));
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, photos);
        Activity batch = Ui.next(add);
        assertEquals(BatchRecognitionActivity.class, batch.getClass());
        assertTrue(storedSoon("TX-5150"));
        android.widget.ProgressBar bar = batch.findViewById(R.id.progress_bar);
        assertTrue("progress " + bar.getProgress() + "/" + bar.getMax(),
                AppHost.runUntil(() -> bar.getMax() == 2 && bar.getProgress() == 2, 20000));
    }

    // 85: open an invoice of the wallet and see its details
    @Test
    public void viewDetails() throws Exception {
        Activity wallet = openWallet();
        assertTrue(Ui.shows(wallet, "12345678"));
        Ui.tap(Ui.find(wallet, "12345678"));
        Activity detail = Ui.next(wallet);
        assertEquals(InvoiceDetailActivity.class, detail.getClass());
        assertTrue(Ui.shows(detail, "033001900111"));
    }

    /** What the camera screen hands back: the photo taken. */
    private static Intent photoResult(File photo) {
        MediaItem item = new MediaItem();
        item.setPath(photo.getPath());
        item.setName(photo.getName());
        List<MediaItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putExtra("data", (Serializable) items);
    }

    private static File blankPhoto() throws Exception {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank-" + System.nanoTime() + ".png");
        ImageIO.write(img, "png", file);
        return file;
    }

    /** Taps the scanner's album button and picks the picture in the album screen it opens. */
    private static void albumPick(Activity scanner, File picture) throws Exception {
        Ui.tap(scanner, R.id.tv_right);
        Intent album = Login.waitStarted(scanner);
        shadowOf(scanner).receiveResult(album, 284, new Intent().putExtra("data", picture));
        AppHost.idle();
    }
}
