/*
 * Tests NFC tags from a screen with a read button and a write button. Each button checks the
 * default adapter and then turns on reader mode for NFC-A, B, F, V and barcode tags. The read
 * callback passes the tag to readTag, which runs each matching NFCUtils reader and adds every
 * non-empty result to showTv. The write callback writes a fixed block to MIFARE Classic tags
 * through writeBlock and a fixed text to MIFARE Ultralight tags. Reader mode is turned off after
 * each read, after a Classic write and in onPause, and onNewIntent also sends tags that arrive by
 * intent to readTag.
 */
package com.belvavik.olinking.application;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcBarcode;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.databinding.ActivityNfcTestBinding;
import com.belvavik.olinking.utils.NFCUtils;
import com.belvavik.olinking.utils.TrackerUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class NFCTestActivity extends BasicActivity<ActivityNfcTestBinding> {

  /**
   * Stays null on a device without NFC hardware, so enableReader, enableWriter and onPause check
   * it before use.
   */
  NfcAdapter adapter;
  /**
   * Built in initData with the single-top flag, so a matching intent reaches this instance through
   * onNewIntent rather than starting a new one.
   */
  PendingIntent pIntent;
  /**
   * Built in initData; filter1 accepts NDEF data of any MIME type, and the other two match on
   * action alone.
   */
  IntentFilter[] filters;

  /**
   * Holds ten class names in one group; in a dispatch tech list, a group matches only a tag that
   * offers every technology in it.
   */
  String[][] techList = new String[][] {
      new String[] {
          Ndef.class.getName(),
          IsoDep.class.getName(),
          NfcA.class.getName(),
          NfcB.class.getName(),
          NfcF.class.getName(),
          NfcV.class.getName(),
          NdefFormatable.class.getName(),
          MifareClassic.class.getName(),
          MifareUltralight.class.getName(),
          NfcBarcode.class.getName()
      }
  };

  @Override
  public ActivityNfcTestBinding initView(Bundle savedInstanceState) {
    return ActivityNfcTestBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initData() {
    NfcManager manager = (NfcManager) getSystemService(Context.NFC_SERVICE);
    adapter = manager.getDefaultAdapter();
    // Below API 31 the pending intent is immutable; from API 31 it is mutable, which lets the
    // system add the tag extras when it fills in the intent.
    if (Build.VERSION.SDK_INT < 31) {
      //API 31以下
      pIntent = PendingIntent.getActivity(
          this,
          0,
          new Intent(this, getClass())
              .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } else {
      //API 31+
      pIntent = PendingIntent.getActivity(
          this,
          0,
          new Intent(this, getClass())
              .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
    IntentFilter filter1 = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
    try {
      filter1.addDataType("*/*");
    } catch (IntentFilter.MalformedMimeTypeException e) {
    }
    IntentFilter filter2 = new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED);
    IntentFilter filter3 = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
    filters = new IntentFilter[] { filter1, filter2, filter3 };

    // Clearing showTv first makes the first result of the new read replace the old text instead of
    // being appended to it.
    binding.read.setOnClickListener(v -> {
      binding.showTv.setText("");
      enableReader();
    });
    binding.write.setOnClickListener(v -> {
      enableWriter();
    });
  }

  void enableReader() {
    if (adapter == null) {
      ToastUtils.showToast(getApplicationContext(), "NFC不可用");
      return;
    }
    if (!adapter.isEnabled()) {
      ToastUtils.showToast(getApplicationContext(), "NFC未开启");
      return;
    }
    int flags = NfcAdapter.FLAG_READER_NFC_A
        | NfcAdapter.FLAG_READER_NFC_B
        | NfcAdapter.FLAG_READER_NFC_F
        | NfcAdapter.FLAG_READER_NFC_V
        | NfcAdapter.FLAG_READER_NFC_BARCODE;
    Bundle options = new Bundle();
    // The callback runs off the UI thread, which is why readTag posts every view change through
    // runOnUiThread.
    adapter.enableReaderMode(this, tag -> {
      readTag(tag);
    }, flags, options);

  }

  void readTag(Tag tag) {
    if (tag == null) {
      return;
    }
    // A tag usually reports several technologies, so several blocks below can each add a line; a
    // tag reporting NfcA, MifareClassic and Ndef yields up to three lines, in the order
    // MifareClassic, Ndef, NfcA.
    List<String> list = Arrays.asList(tag.getTechList());
    if (list.contains(IsoDep.class.getName())) {
      String content = NFCUtils.readIsoDep(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          // This check runs on the UI thread when the posted task runs, and tasks run in posting
          // order, so the first non-empty result is set and each later one follows a newline.
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(MifareClassic.class.getName())) {
      String content = NFCUtils.readMifareClassic(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(Ndef.class.getName())) {
      String content = NFCUtils.readNDEF(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }

    if (list.contains(NfcA.class.getName())) {
      String content = NFCUtils.readNFCA(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(NfcB.class.getName())) {
      String content = NFCUtils.readNFCB(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(NfcF.class.getName())) {
      String content = NFCUtils.readNFCF(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(NfcV.class.getName())) {
      String content = NFCUtils.readNFCV(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(MifareUltralight.class.getName())) {
      String content = NFCUtils.readMifareUltralight(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(NfcBarcode.class.getName())) {
      String content = NFCUtils.readNfcBarcode(tag);
      if (!TextUtils.isEmpty(content)) {
        runOnUiThread(() -> {
          if (TextUtils.isEmpty(binding.showTv.getText())) {
            binding.showTv.setText(content);
          } else {
            binding.showTv.append("\n");
            binding.showTv.append(content);
          }
        });
      }
    }
    if (list.contains(NdefFormatable.class.getName())) {

    }
    // Turning reader mode off after one tag means each press of read handles a single tag.
    adapter.disableReaderMode(this);
  }

  void enableWriter() {
    if (adapter == null) {
      ToastUtils.showToast(getApplicationContext(), "NFC不可用");
      return;
    }
    if (!adapter.isEnabled()) {
      ToastUtils.showToast(getApplicationContext(), "NFC未开启");
      return;
    }
    int flags =
        NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_F
            | NfcAdapter.FLAG_READER_NFC_V | NfcAdapter.FLAG_READER_NFC_BARCODE;
    Bundle options = new Bundle();
    adapter.enableReaderMode(this, tag -> {
      if (tag == null) {
        return;
      }
      List<String> list = Arrays.asList(tag.getTechList());
      if (list.contains(IsoDep.class.getName())) {

      }
      if (list.contains(MifareClassic.class.getName())) {
        try {
          // Block 26 lies in sector 6 (26 / 4); copyOf pads the ten digit bytes with six zero
          // bytes to reach the 16-byte block size.
          writeBlock(tag, 26, Arrays.copyOf("9999999999".getBytes(), 16));
        } catch (IOException e) {
          // Failures from connect(), authentication, writing or close() reach here, because
          // writeBlock rethrows them.
          runOnUiThread(() -> ToastUtils.showToast(getApplicationContext(), "写卡失败"));
        }
      }
      if (list.contains(Ndef.class.getName())) {

      }

      if (list.contains(NfcA.class.getName())) {

      }
      if (list.contains(NfcB.class.getName())) {

      }
      if (list.contains(NfcF.class.getName())) {

      }
      if (list.contains(NfcV.class.getName())) {

      }
      if (list.contains(MifareUltralight.class.getName())) {
        // Runs independently of the Classic branch, so a tag reporting both technologies gets both
        // writes.
        NFCUtils.writeMifareUltralight(tag, "test");
      }
      if (list.contains(NfcBarcode.class.getName())) {

      }
      if (list.contains(NdefFormatable.class.getName())) {

      }
    }, flags, options);

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Handles tags that are delivered as intents; any other action is ignored.
    if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction()) ||
        NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction()) ||
        NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
      Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
      // When the intent carries NDEF messages they are only gathered into msgs, and readTag runs
      // only when that extra is absent.
      if (rawMsgs != null) {
        NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
        for (int i = 0; i < rawMsgs.length; i++) {
          msgs[i] = (NdefMessage) rawMsgs[i];
        }
      } else {
        // readTag returns at once if the extra holds no tag.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        readTag(tag);
      }
    }
  }

  /**
   * Authenticates the block's sector with the default key A or B and writes data to the block.
   */
  public void writeBlock(Tag tag, int blockIndex, byte[] data) throws IOException {
    // Callers must pass a tag whose tech list has MifareClassic; connect and every later step
    // block the calling thread, which in enableWriter is the reader-mode callback.
    MifareClassic mfc = MifareClassic.get(tag);
    mfc.connect();
    try {
      // If neither key authenticates, nothing is written and no toast or exception follows, though
      // the finally block still closes and turns reader mode off.
      boolean authenticated = false;
      // Try the default key A (0xFFFFFFFFFFFF).
      authenticated = mfc.authenticateSectorWithKeyA(blockIndex / 4, MifareClassic.KEY_DEFAULT);
      // Try the default key B if there's no authentication yet.
      if (!authenticated) {
        // Try the default key B (0xFFFFFFFFFFFF).
        authenticated = mfc.authenticateSectorWithKeyB(blockIndex / 4, MifareClassic.KEY_DEFAULT);
      }

      // If authentication is successful, write the block.
      if (authenticated) {
        mfc.writeBlock(blockIndex, data);
        // The toast is posted to the UI thread because this method runs on the reader-mode thread.
        runOnUiThread(() -> Toast.makeText(this, "写入成功", Toast.LENGTH_SHORT).show());
      }
    } catch (IOException e) {
      e.printStackTrace();
      // Rethrowing after logging lets the finally block clean up while the caller still learns of
      // the failure.
      throw e;
    } finally {
      // Closing here ends the connection on every path, and disabling reader mode ends the write
      // session after one Classic tag.
      mfc.close();
      if (adapter != null) {
        adapter.disableReaderMode(this);
      }
    }

  }

  /**
   * Turns each byte into two lowercase hex digits, so {0x0A, 0xFF} gives "0aff"; the & 0x0F after
   * the shift drops the sign bits that byte-to-int promotion adds, so 0xFF yields 'f' then 'f'.
   * Null or empty input returns null, not an empty string.
   */
  private String bytesToHexString(byte[] src) {
    StringBuilder stringBuilder = new StringBuilder();
    if (src == null || src.length <= 0) {
      return null;
    }
    char[] buffer = new char[2];
    for (int i = 0; i < src.length; i++) {
      buffer[0] = Character.forDigit((src[i] >>> 4) & 0x0F, 16);
      buffer[1] = Character.forDigit(src[i] & 0x0F, 16);
      // Prints each two-digit pair to standard output as it is built.
      System.out.println(buffer);
      stringBuilder.append(buffer);
    }
    return stringBuilder.toString();
  }

  /**
   * Reads two characters at a time as one hex byte and appends it as a char, so "4869" gives "Hi".
   * With an odd length the bound hex.length() - 1 drops the last digit, so "486" gives "H"; a pair
   * that is not hex throws NumberFormatException.
   */
  public String convertHexToString(String hex) {

    StringBuilder sb = new StringBuilder();
    //49204c6f7665204a617661 split into two characters 49, 20, 4c...
    for (int i = 0; i < hex.length() - 1; i += 2) {
      //grab the hex in pairs
      String output = hex.substring(i, (i + 2));
      //convert hex to decimal
      int decimal = Integer.parseInt(output, 16);
      //convert the decimal to character
      sb.append((char) decimal);
    }

    return sb.toString();
  }

  @Override protected void onResume() {
    super.onResume();
    // Records entry to the page with the tracker each time the screen returns to the foreground.
    TrackerUtils.sendActionPage("NFC测试", "进入页面");
  }

  @Override
  protected void onPause() {
    super.onPause();
    TrackerUtils.sendActionPage("NFC测试", "离开页面");
    // Disabling both here stops the adapter from keeping this activity bound after it leaves the
    // foreground; both calls are skipped when there is no adapter.
    if (adapter != null) {
      adapter.disableReaderMode(this);
      adapter.disableForegroundDispatch(this);
    }
  }
}
