package com.belvavik.olinking.application.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.circulation.Ui;
import com.belvavik.olinking.bean.MediaItem;
import com.belvavik.olinking.host.AppHost;
import com.belvavik.olinking.host.Login;
import com.belvavik.olinking.utils.JSInvoke;
import com.belvavik.olinking.zxing.android.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Invoices, each job from the login through the Invoices module of the Applications tab (the expense pick through the Expense guide web module). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoiceJobsTest {

    /** Logs in; notifications are allowed so that the main screen asks for nothing. */
    private static Activity login() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return Login.asUser("zhangwei", "Test1234");
    }

    private static Activity openWallet() throws Exception {
        Activity main = login();
        Activity wallet = AppHost.openModule(main, "Invoices");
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
        // a VAT invoice's row shows its seller, another receipt's row its content
        assertTrue(Ui.shows(wallet, "Office Supplies Ltd"));
        assertTrue(Ui.shows(wallet, "Taxi to the airport"));
        assertTrue(Ui.shows(wallet, "Paper Mill Co"));

        Ui.tap(wallet, R.id.iv_filter_invoice);
        Ui.tap(wallet, R.id.increase_ticket);
        Ui.tap(wallet, R.id.confirm);
        assertTrue(AppHost.runUntil(() -> Ui.find(wallet, "Taxi to the airport") == null, 10000));
        assertTrue(Ui.shows(wallet, "Office Supplies Ltd"));

        assertTrue(Ui.shows(wallet, "Paper Mill Co"));
        View row = Ui.find(wallet, "Paper Mill Co");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppHost.idle();
        Ui.tap(wallet, R.id.btn_sure);
        assertTrue(AppHost.runUntil(() -> Ui.find(wallet, "Paper Mill Co") == null, 10000));
        assertNull(stored("87654321"));
        assertNotNull(stored("12345678"));
    }

    // 85: a chosen taxi receipt the server keeps with an "other" deduction type, opened to edit: a new rate recomputes its tax
    @Test
    public void editTheSavedDeductionRate() throws Exception {
        String type = AppHost.server().store.add("deductionTypes", new Gson().fromJson("{\"typeNo\":\"9\",\"typeName\":\"Other input VAT\","
                + "\"deductionName\":\"Other input VAT (其他)\",\"taxRate\":\"9\",\"caculateFormula\":\"total/(1+taxRate/100)*taxRate/100\","
                + "\"invoiceTypes\":[\"003\"]}", JsonObject.class)).get("id").getAsString();
        JsonObject taxi = stored("T0002");
        taxi.addProperty("inputDeductionType", "Other input VAT (其他)");
        taxi.addProperty("inputDeductionTaxRate", "9");
        Activity form = AppHost.openModule(login(), "Expense guide");
        JSInvoke bridge = (JSInvoke) shadowOf((WebView) form.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView");
        bridge.transferInvoke("InvoiceSelectedAction", "{\"formId\":\"F4\",\"componentId\":\"C1\",\"invoiceIds\":\"\",\"isEdit\":1,\"invoiceArr\":["
                + "{\"id\":\"76002\",\"userId\":\"10001\",\"isEdit\":1,\"invoiceType\":\"003\",\"invoiceTypeName\":\"Taxi receipt\",\"invoiceTime\":\"2026-12-08\",\"total\":\"36.50\"}]}");
        AppHost.idle();
        Activity chosen = AppHost.start(Login.waitStarted(form));
        assertTrue(Ui.shows(chosen, "2026-12-08"));
        Ui.tap(Ui.find(chosen, "2026-12-08"));
        Activity detail = Ui.next(chosen);
        assertTrue(Ui.shows(detail, "Other input VAT (其他)"));
        AppHost.run(900);
        assertTrue(detail.findViewById(R.id.et_deduction_tax_rate).isEnabled());
        Ui.type(detail, R.id.et_deduction_tax_rate, "3");
        assertEquals("1.06", ((android.widget.TextView) detail.findViewById(R.id.deduction_tax)).getText().toString());
        taxi.remove("inputDeductionType");
        taxi.remove("inputDeductionTaxRate");
        AppHost.server().store.remove("deductionTypes", "id", type);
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
        // the tax office's check has passed it: checked, so it can go on an expense form
        Activity added = AppHost.start(detail);
        assertTrue(Ui.shows(added, added.getString(R.string.invoice_check)));
    }

    // 81: scan an invoice's QR code (picked from the album in the scanner) to add it; the app says it was added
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
        assertEquals("Added to your invoice list", Ui.toast());
    }

    // 82: a VAT invoice's photo, picked from the album on the camera screen; the recognised fields fill the form, the user confirms
    @Test
    public void photographAndRecognise() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(add, R.id.ll_photo_recognition);
        Intent camera = Login.waitStarted(add);
        assertEquals(CustomCameraActivityNew.class.getName(), camera.getComponent().getClassName());
        Activity cameraScreen = AppHost.start(camera);
        Ui.tap(cameraScreen, R.id.tv_right);
        shadowOf(cameraScreen).receiveResult(Login.waitStarted(cameraScreen), Activity.RESULT_OK, photoResult(
                qrPhoto("01,01,055001900555,55556666,980.00,20261211,99999999999999112233,EF01")));
        Activity preview = Ui.next(cameraScreen);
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

    /** Takes these photos with the non-VAT tab's batch camera; returns the batch screen it opens. */
    @SuppressWarnings("unchecked")
    private static Activity batchOf(File... photos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(Ui.find(add, add.getString(R.string.non_vat_invoice)));
        assertTrue(AppHost.runUntil(() -> Ui.find(add, "General machine-printed invoice") != null, 10000));
        View nonVat = AppHost.around(add.findViewById(R.id.ll_photo_mix_recognition), R.id.ll_photo_recognition);
        Ui.tap(nonVat.findViewById(R.id.ll_photo_recognition));
        Intent camera = Login.waitStarted(add);
        Intent taken = photoResult(photos[0]);
        for (int i = 1; i < photos.length; i++) {
            ((List<MediaItem>) taken.getSerializableExtra("data")).addAll((List<MediaItem>) photoResult(photos[i]).getSerializableExtra("data"));
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, taken);
        Activity batch = Ui.next(add);
        assertEquals(BatchRecognitionActivity.class, batch.getClass());
        return batch;
    }

    /** A receipt's QR code: an Other receipt with this number, amount (none when null) and content. */
    private static File receipt(String no, String total, String content) throws Exception {
        return qrPhoto("{\"invoiceType\":\"014\",\"invoiceNo\":\"" + no + "\",\"invoiceTime\":\"2024-06-15\",\"content\":\"" + content + "\""
                + (total == null ? "" : ",\"total\":\"" + total + "\"") + "}");
    }

    // 84: batch-recognise photos: each one read shows as a page, a photo without a code is not added; its page tells so
    @Test
    public void batchRecognition() throws Exception {
        File blank = blankPhoto();
        Activity batch = batchOf(blank, qrPhoto("{\"invoiceType\":\"003\",\"invoiceNo\":\"TX-5150\",\"total\":\"23.00\",\"invoiceTime\":\"2026-12-14\"}"));
        assertTrue(Ui.shows(batch, batch.getString(R.string.recognition_failed)));
        assertTrue(Ui.shows(batch, blank.getName() + ": no invoice could be read"));
        assertTrue(storedSoon("TX-5150"));
        android.widget.ProgressBar bar = batch.findViewById(R.id.progress_bar);
        assertTrue("progress " + bar.getProgress() + "/" + bar.getMax(),
                AppHost.runUntil(() -> bar.getMax() == 2 && bar.getProgress() == 2, 20000));
    }

    // 84: receipts without a readable amount wait on their pages; only the one the user completes and confirms joins the wallet
    @Test
    public void batchConfirmPerItem() throws Exception {
        BatchRecognitionActivity batch = (BatchRecognitionActivity) batchOf(receipt("R-9001", null, "Lunch"), receipt("R-9002", null, "Coffee"));
        assertTrue(AppHost.runUntil(() -> batch.fragments != null && batch.fragments.get(0).getView() != null
                && batch.fragments.get(0).getView().findViewById(R.id.confirm_button).isShown(), 20000));
        View first = batch.fragments.get(0).getView();
        assertNull(Ui.find(first, batch.getString(R.string.l08_scan_add))); // the Other receipt form holds its fields only
        // its "details incomplete" mark is orange, the agent invoice's mark blue
        assertTrue(first.findViewById(R.id.incomplete_identification).isShown());
        assertEquals(batch.getColor(R.color.orange), markColour(first, R.id.incomplete_identification));
        assertEquals(batch.getColor(R.color.color_button_blue), markColour(first, R.id.agent_img));
        Ui.tap(first.findViewById(R.id.confirm_button));
        assertEquals(batch.getString(R.string.require_invoice_amount), Ui.toast());

        ((android.widget.TextView) first.findViewById(R.id.et_invoice_amount)).setText("12.50");
        AppHost.run(1100);
        Ui.tap(first.findViewById(R.id.confirm_button));
        assertTrue(storedSoon("R-9001"));
        assertEquals("12.50", stored("R-9001").get("total").getAsString());
        assertTrue(AppHost.runUntil(() -> !first.findViewById(R.id.confirm_button).isShown(), 10000));

        // leaving with the second page unconfirmed asks first, then drops it
        batch.onBackPressed();
        Ui.tapShown(batch, batch.getString(R.string.common_yes));
        assertTrue(AppHost.runUntil(batch::isFinishing, 10000));
        assertNull(stored("R-9002"));
    }

    // 84: cancelling while the photos are checked: the ones not yet checked are never added
    @Test
    public void batchCancel() throws Exception {
        Activity batch = batchOf(receipt("R-9101", "5.00", "Tea"), receipt("R-9102", "6.00", "Cake"), receipt("R-9103", "7.00", "Soup"));
        assertTrue(storedSoon("R-9101"));
        batch.onBackPressed();
        Ui.tapShown(batch, batch.getString(R.string.common_yes));
        assertTrue(AppHost.runUntil(batch::isFinishing, 10000));
        AppHost.run(2500);
        assertNull(stored("R-9102"));
        assertNull(stored("R-9103"));
        assertNotNull(stored("R-9101"));
    }

    // 85: open an invoice of the wallet and see its details, down to its goods lines
    @Test
    public void viewDetails() throws Exception {
        Activity wallet = openWallet();
        assertTrue(Ui.shows(wallet, "Office Supplies Ltd"));
        Ui.tap(Ui.find(wallet, "Office Supplies Ltd"));
        Activity detail = Ui.next(wallet);
        assertEquals(InvoiceDetailActivity.class, detail.getClass());
        assertTrue(Ui.shows(detail, "033001900111"));
        assertTrue(Ui.shows(detail, "Office supplies"));
        assertTrue(Ui.shows(detail, detail.getString(R.string.view_unreimbursed)));
        // the deduction type is the first of those the server keeps for a VAT ordinary invoice; the tax comes off the total
        assertTrue(Ui.shows(detail, "Input VAT on the invoice"));
        android.widget.TextView untaxed = detail.findViewById(R.id.untaxed_amount);
        assertTrue(untaxed.getText().toString(), AppHost.runUntil(() -> "113.27".contentEquals(untaxed.getText()), 10000));

        // a taxi receipt of 36.50 takes the 9% passenger transport deduction: 36.50 / 1.09 * 0.09
        detail.onBackPressed();
        assertTrue(Ui.shows(wallet, "Taxi to the airport"));
        Ui.tap(Ui.find(wallet, "Taxi to the airport"));
        Activity taxi = Ui.next(wallet);
        assertTrue(Ui.shows(taxi, "Passenger transport input VAT 9%"));
        assertTrue(Ui.shows(taxi, "3.01"));
        assertTrue(Ui.shows(taxi, "33.49"));
        assertTrue(Ui.shows(taxi, taxi.getString(R.string.view_unreimbursed)));

        // the title's right text reads Edit; a tap on it starts editing: save shows, back reads Cancel
        android.widget.TextView edit = taxi.findViewById(R.id.title).findViewById(R.id.tv_right);
        assertEquals(taxi.getString(R.string.view_edit), edit.getText().toString());
        AppHost.tap(edit);
        assertEquals(View.VISIBLE, taxi.findViewById(R.id.save_button).getVisibility());
        assertTrue(Ui.shows(taxi, taxi.getString(R.string.cancel)));

        // the amount takes no letters a keyboard types, and a number typed after them is saved (with the code the form asks for)
        android.widget.EditText amount = taxi.findViewById(R.id.et_amounts);
        amount.getText().insert(0, "abc");
        amount.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("xyz", 1);
        assertEquals("36.50", amount.getText().toString());
        amount.getText().clear();
        amount.getText().append("42.80");
        Ui.type(taxi, R.id.et_invoice_code, "033002000311");
        JsonObject saved = stored("T0002");
        JsonObject seed = saved.deepCopy();
        AppHost.tap(taxi.findViewById(R.id.save_button));
        assertTrue(saved.toString(), AppHost.runUntil(() -> "42.80".equals(saved.get("total").getAsString()), 10000));
        saved.entrySet().clear();
        seed.entrySet().forEach(e -> saved.add(e.getKey(), e.getValue()));
    }

    // 86: on an invoice's image page the user adds a picture and the paper original from the album; both are kept with the invoice.
    // An invoice holds one original: the one that does not match is added to a second invoice, which shows it so; the user confirms it by hand
    @Test
    public void addAttachment() throws Exception {
        String second = AppHost.server().store.add("invoices", new Gson().fromJson("{\"companyId\":\"20001\",\"userId\":\"10001\","
                + "\"invoiceType\":\"04\",\"invoiceTypeName\":\"VAT ordinary invoice\",\"invoiceCode\":\"033001900333\",\"invoiceNo\":\"99887766\","
                + "\"invoiceTime\":\"2026-12-06\",\"total\":\"75.00\",\"salerName\":\"Lamp Works Ltd\",\"content\":\"[]\",\"checkStatus\":2,\"status\":0,"
                + "\"originalAttachmentsId\":\"\"}", JsonObject.class)).get("id").getAsString();
        Activity wallet = openWallet();
        assertTrue(Ui.shows(wallet, "Office Supplies Ltd"));
        Ui.tap(Ui.find(wallet, "Office Supplies Ltd"));
        Activity detail = Ui.next(wallet);
        Ui.tap(detail, R.id.tv_invoice_attachment);
        Ui.tap(detail, R.id.rl_add_attachment);
        Ui.tapShown(detail, "Choose from album");
        Intent album = Login.waitStarted(detail);
        File photo = qrPhoto("receipt");
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, photoResult(photo));
        assertTrue(AppHost.runUntil(() -> {
            try {
                return !AppHost.server().store.where("attachments", o -> "76001".equals(o.get("businessId").getAsString())
                        && photo.getName().equals(o.get("attachName").getAsString())).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000));
        assertTrue(Ui.shows(detail, photo.getName()));
        View row = AppHost.around(Ui.find(detail, photo.getName()), R.id.iv_delete);
        // the server's answer has reached the row (its progress bar gone), so the row carries the stored id
        assertTrue(AppHost.runUntil(() -> row.findViewById(R.id.progressBar_download).getVisibility() == View.GONE, 10000));
        Ui.tap(row.findViewById(R.id.iv_delete));
        Ui.tapShown(detail, detail.getString(R.string.delete_attach_file));
        assertTrue(AppHost.runUntil(() -> Ui.find(detail, photo.getName()) == null, 10000));
        assertTrue(AppHost.server().store.where("attachments", o -> photo.getName().equals(o.get("attachName").getAsString())).isEmpty());

        // the paper original: "+" on its row, a photo from the album; its code is compared with the record
        addOriginal(detail, qrPhoto("01,04,033001900111,12345678,128.00,20261205,11111111111111123456,AB12"));
        assertTrue(Ui.shows(detail, detail.getString(R.string.original_invoice_consistent)));
        assertFalse(stored("12345678").get("originalAttachmentsId").getAsString().isEmpty());

        detail.onBackPressed();
        assertTrue(Ui.shows(wallet, "Lamp Works Ltd"));
        Ui.tap(Ui.find(wallet, "Lamp Works Ltd"));
        Activity other = Ui.next(wallet);
        Ui.tap(other, R.id.tv_invoice_attachment);
        addOriginal(other, qrPhoto("01,04,033001900333,99887766,57.00,20261206,11111111111111123456,AB12"));
        assertTrue(Ui.shows(other, other.getString(R.string.original_invoice) + "(" + other.getString(R.string.disharmony) + ")"));
        assertEquals("0", stored("99887766").get("certificateStatus").getAsString());
        Ui.tap(other, R.id.rl_add_original_invoice);
        Ui.tapShown(other, other.getString(R.string.confirm));
        assertTrue(Ui.shows(other, other.getString(R.string.original_invoice_manual_confirmation)));
        assertEquals("2", stored("99887766").get("certificateStatus").getAsString());
        AppHost.server().store.remove("invoices", "id", second);
    }

    /** "+" on the paper original's row of an invoice's image page, then this photo from the album. */
    private static void addOriginal(Activity detail, File photo) throws Exception {
        Ui.tap(detail, R.id.rl_add_original_invoice);
        Ui.tapShown(detail, "Choose from album");
        Intent album = Login.waitStarted(detail);
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, photoResult(photo));
    }

    // 87: the expense web form asks for invoices through its bridge; a used one cannot be chosen, the chosen one goes back to the form
    @Test
    public void selectForExpenseForm() throws Exception {
        Activity main = login();
        Activity form = AppHost.openModule(main, "Expense guide");
        WebView web = form.findViewById(R.id.webView);
        JSInvoke bridge = (JSInvoke) shadowOf(web).getJavascriptInterface("AndroidWebView");
        String used = AppHost.server().store.add("invoices", new Gson().fromJson("{\"companyId\":\"20001\",\"userId\":\"10001\","
                + "\"invoiceType\":\"04\",\"invoiceNo\":\"44445555\",\"invoiceTime\":\"2026-12-02\",\"total\":\"9.00\",\"status\":1,\"checkStatus\":2}",
                JsonObject.class)).get("id").getAsString();
        bridge.transferInvoke("SelectInvoiceAction", "{\"formId\":\"F1\",\"componentId\":\"C1\",\"invoiceIds\":\"\"}");
        AppHost.idle();
        Intent asked = Login.waitStarted(form);
        Activity selector = AppHost.start(asked);
        assertEquals(SelectInvoiceListActivity.class, selector.getClass());
        assertTrue(Ui.shows(selector, "44445555"));
        assertFalse(rowOf(Ui.find(selector, "44445555")).findViewById(R.id.cb_select_invoice).isEnabled());
        assertTrue(Ui.shows(selector, "Office Supplies Ltd"));
        Ui.tap(rowOf(Ui.find(selector, "Office Supplies Ltd")).findViewById(R.id.cb_rl));
        Ui.tap(selector, R.id.btn_sure);
        assertTrue(selector.isFinishing());
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:selectInvoiceData(") && js.contains("12345678") && !js.contains("44445555"));
        AppHost.server().store.remove("invoices", "id", used);
    }

    // 85: an invoice opened from the expense form's picker can be edited: its deduction types are those of its invoice type; a non-deductible one carries no tax
    @Test
    public void chooseDeductionType() throws Exception {
        Activity main = login();
        Activity form = AppHost.openModule(main, "Expense guide");
        WebView web = form.findViewById(R.id.webView);
        JSInvoke bridge = (JSInvoke) shadowOf(web).getJavascriptInterface("AndroidWebView");
        bridge.transferInvoke("SelectInvoiceAction", "{\"formId\":\"F2\",\"componentId\":\"C1\",\"invoiceIds\":\"\",\"isEdit\":1}");
        AppHost.idle();
        Activity selector = AppHost.start(Login.waitStarted(form));
        assertTrue(Ui.shows(selector, "Office Supplies Ltd"));
        Ui.tap(Ui.find(selector, "Office Supplies Ltd"));
        Activity detail = Ui.next(selector);
        assertTrue(Ui.shows(detail, "Input VAT on the invoice"));
        AppHost.run(900);
        Ui.tap(detail, R.id.view_input_deduction_type);
        Ui.tapShown(detail, "Not deductible (不可抵扣)");
        assertEquals("0.00", ((android.widget.TextView) detail.findViewById(R.id.deduction_tax)).getText().toString());
        assertEquals("128.00", ((android.widget.TextView) detail.findViewById(R.id.untaxed_amount)).getText().toString());
    }

    // 131: the form's chosen invoices, opened in edit mode: each row's date reads whole, clear of its Delete; an invoice added again stays listed and returned once, a new one joins
    @Test
    public void viewAndEditTheChosenInvoices() throws Exception {
        Activity form = AppHost.openModule(login(), "Expense guide");
        JSInvoke bridge = (JSInvoke) shadowOf((WebView) form.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView");
        String added = AppHost.server().store.add("invoices", new Gson().fromJson("{\"companyId\":\"20001\",\"userId\":\"10001\",\"invoiceType\":\"04\","
                + "\"invoiceNo\":\"55556666\",\"invoiceTime\":\"2026-12-03\",\"total\":\"20.00\",\"salerName\":\"Print Shop\",\"status\":0,\"checkStatus\":2}",
                JsonObject.class)).get("id").getAsString();
        bridge.transferInvoke("InvoiceSelectedAction", "{\"formId\":\"F3\",\"componentId\":\"C1\",\"invoiceIds\":\"\",\"isEdit\":1,\"invoiceArr\":["
                + "{\"id\":\"76003\",\"userId\":\"10001\",\"invoiceType\":\"003\",\"invoiceTypeName\":\"Taxi receipt\",\"invoiceTime\":\"2026-12-15\",\"total\":\"36.50\"},"
                + "{\"id\":\"76001\",\"userId\":\"10001\",\"invoiceType\":\"04\",\"salerName\":\"Office Supplies Ltd\",\"invoiceTime\":\"2026-12-05\",\"total\":\"128.00\"}]}");
        AppHost.idle();
        Activity chosen = AppHost.start(Login.waitStarted(form));
        for (String day : new String[] {"2026-12-15", "2026-12-05"}) {
            assertTrue(Ui.shows(chosen, day));
            android.widget.TextView date = (android.widget.TextView) Ui.find(chosen, day);
            android.graphics.Rect d = new android.graphics.Rect();
            android.graphics.Rect x = new android.graphics.Rect();
            assertTrue(date.getGlobalVisibleRect(d) && rowOf(date).findViewById(R.id.tv_delete).getGlobalVisibleRect(x));
            assertFalse(day + " at " + d + " under Delete at " + x, android.graphics.Rect.intersects(d, x));
            assertEquals(day + " is cut", date.getWidth(), d.width());
            assertTrue(day + " is cut", date.getLayout().getLineCount() == 1 && date.getLayout().getLineWidth(0) <= date.getWidth());
        }
        Ui.tap(chosen, R.id.tv_right);
        Intent asked = Login.waitStarted(chosen);
        Activity selector = AppHost.start(asked);
        for (String row : new String[] {"Office Supplies Ltd", "Print Shop"}) {
            assertTrue(Ui.shows(selector, row));
            Ui.tap(rowOf(Ui.find(selector, row)).findViewById(R.id.cb_rl));
        }
        Ui.tap(selector, R.id.btn_sure);
        shadowOf(chosen).receiveResult(asked, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertTrue(Ui.shows(chosen, "Print Shop"));
        assertEquals(1, shownCount(chosen.getWindow().getDecorView(), "Office Supplies Ltd"));
        Ui.tap(chosen, R.id.title_back);
        String back = shadowOf(chosen).getResultIntent().getStringExtra("select_invoice_result_key");
        assertTrue(back, back.split("\"id\":\"76001\"").length == 2 && back.split("\"id\":\"" + added + "\"").length == 2);
        AppHost.server().store.remove("invoices", "id", added);
    }

    /** How many shown views under root show exactly this text. */
    private static int shownCount(View root, String text) {
        int n = root.isShown() && root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText()) ? 1 : 0;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            n += shownCount(((android.view.ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }

    /** The fill colour of a mark's plain shape. */
    private static int markColour(View page, int id) {
        return ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) page.findViewById(id)).getDrawable()).getColor().getDefaultColor();
    }

    /** The list row that holds the view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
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

    // 80: a fully digital invoice has no code: the other fields the form shows are enough to add it by hand
    @Test
    public void addFullyDigitalByHand() throws Exception {
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(add, R.id.full_electric_invoice);
        assertTrue(add.findViewById(R.id.et_invoice_number).isShown());
        Ui.type(add, R.id.et_invoice_number, "26442000000012345678");
        Ui.type(add, R.id.tv_invoice_date, "2026-12-01");
        Ui.type(add, R.id.et_six_bits_after_the_check_code, "345678");
        Ui.type(add, R.id.et_the_amount_after_tax, "88.00");
        Ui.tap(add, R.id.btn_sure);
        assertTrue(storedSoon("26442000000012345678"));
    }

    // 83: a receipt of a kind without a form of its own shows on the generic form; confirming it adds it
    @Test
    public void confirmReceiptOfOtherKind() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity wallet = openWallet();
        Ui.tap(wallet, R.id.iv_new_invoice);
        Activity add = Ui.next(wallet);
        Ui.tap(Ui.find(add, add.getString(R.string.non_vat_invoice)));
        assertTrue(AppHost.runUntil(() -> Ui.find(add, "General machine-printed invoice") != null, 10000));
        Ui.tap(add, R.id.ll_photo_mix_recognition);
        shadowOf(add).receiveResult(Login.waitStarted(add), Activity.RESULT_OK, photoResult(qrPhoto(
                "{\"invoiceType\":\"006\",\"invoiceNo\":\"M-2026-7\",\"total\":\"30.00\",\"invoiceTime\":\"2026-12-14\",\"content\":\"Museum ticket\"}")));
        Activity confirm = Ui.next(add);
        assertTrue(Ui.shows(confirm, "Museum ticket"));
        AppHost.run(1000);
        Ui.tap(confirm, R.id.btn_sure);
        assertTrue(AppHost.runUntil(() -> {
            try {
                return !AppHost.server().store.where("invoices", o -> "Museum ticket".equals(o.has("content") ? o.get("content").getAsString() : null)).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000));
        AppHost.server().store.remove("invoices", "content", "Museum ticket");
    }

    // 44: among many issuing parties the party list stops at five rows, so the panel's Confirm stays in reach and applies the choice, in the picker and in the wallet
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void filterByOneOfManyIssuingParties() throws Exception {
        for (int i = 1; i <= 10; i++) {
            AppHost.server().store.add("issuingParties", new Gson().fromJson("{\"name\":\"Supplier " + i + "\"}", JsonObject.class));
        }
        Activity main = login();
        Activity form = AppHost.openModule(main, "Expense guide");
        JSInvoke bridge = (JSInvoke) shadowOf((WebView) form.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView");
        bridge.transferInvoke("SelectInvoiceAction", "{\"formId\":\"F1\",\"componentId\":\"C1\",\"invoiceIds\":\"\"}");
        AppHost.idle();
        Activity selector = AppHost.start(Login.waitStarted(form));
        assertTrue(Ui.shows(selector, "Office Supplies Ltd"));
        AppHost.run(700);
        Ui.tap(selector, R.id.filter_billing_rl);
        Ui.tap(Ui.find(selector.findViewById(R.id.billing_list), "City Taxi"));
        Ui.tap(selector, R.id.confirm);
        assertTrue(AppHost.runUntil(() -> Ui.find(selector, "Office Supplies Ltd") == null, 10000));
        assertTrue(Ui.shows(selector, "2026-12-08"));
        // the wallet's filter panel has the same list
        Activity wallet = AppHost.openModule(main, "Invoices");
        assertTrue(Ui.shows(wallet, "Office Supplies Ltd"));
        AppHost.run(700);
        Ui.tap(wallet, R.id.filter_billing_rl);
        Ui.tap(Ui.find(wallet.findViewById(R.id.billing_list), "City Taxi"));
        Ui.tap(wallet, R.id.confirm);
        assertTrue(AppHost.runUntil(() -> Ui.find(wallet, "Office Supplies Ltd") == null, 10000));
        AppHost.server().store.remove("issuingParties", o -> o.get("name").getAsString().startsWith("Supplier "));
    }

    // 49: a chosen invoice, then a search and a confirmed filter before the search's answer: the count and the result hold it once
    @Test
    public void chooseThenSearchAndFilterAtOnce() throws Exception {
        Activity form = AppHost.openModule(login(), "Expense guide");
        JSInvoke bridge = (JSInvoke) shadowOf((WebView) form.findViewById(R.id.webView)).getJavascriptInterface("AndroidWebView");
        bridge.transferInvoke("SelectInvoiceAction", "{\"formId\":\"F1\",\"componentId\":\"C1\",\"invoiceIds\":\"\"}");
        AppHost.idle();
        Activity selector = AppHost.start(Login.waitStarted(form));
        assertTrue(Ui.shows(selector, "Office Supplies Ltd"));
        Ui.tap(rowOf(Ui.find(selector, "Office Supplies Ltd")).findViewById(R.id.cb_rl));
        Ui.tap(selector, R.id.iv_filter_invoice);
        com.belvavik.olinking.application.Screen.search(selector, "Taxi");
        View confirm = selector.findViewById(R.id.confirm);
        assertTrue(confirm.isShown());
        confirm.performClick();
        assertTrue(Ui.shows(selector, "2026-12-08"));
        AppHost.run(500);
        assertEquals(selector.getString(R.string.selected_invoice_count, 1), ((android.widget.TextView) selector.findViewById(R.id.cb_selected_invoice_count)).getText().toString());
        Ui.tap(selector, R.id.btn_sure);
        String back = shadowOf(selector).getResultIntent().getStringExtra("select_invoice_result_key");
        assertEquals(back, 2, back.split("\"id\":\"76001\"").length);
    }
}
