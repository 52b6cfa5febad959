/*
 * Reads NFC tags of each Android tag technology into a readable text report, and writes a fixed
 * pattern to MIFARE Ultralight tags. Each reader gets its technology object from the Tag,
 * connects, builds a string that begins with the tag UID in hex, and closes the connection quietly
 * in finally. When an IOException, or for NDEF a FormatException, is swallowed, the reader returns
 * an empty string. The IsoDep reader also sends SELECT commands built by getSelectCommand and
 * decodes a balance with byteToInt. It then splits a transaction log into 23-byte records, which
 * parseRecords and parseRecordsToStrings turn into signed amounts. bytesToHexString supplies every
 * hex rendering.
 */
package com.belvavik.olinking.utils;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcBarcode;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.util.Log;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NFCUtils {

    /**
     * These are transaction type codes, read from record byte 9, that parseRecordsToStrings shows
     * with a '-' sign; every other type gets '+'.
     */
    protected static final byte TRANS_CSU = 0x06;
    protected static final byte TRANS_CSU_CPX = 0x09;

    public static String readMifareClassic(Tag tag) {
        MifareClassic mifareClassic = MifareClassic.get(tag);
        try {
            mifareClassic.connect();
            boolean auth;

            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("");

            // A type outside these four constants matches no case and adds nothing to the report.
            switch (mifareClassic.getType()) {
                case MifareClassic.TYPE_CLASSIC:
                    sb.append("TYPE_CLASSIC");
                    break;
                case MifareClassic.TYPE_PLUS:
                    sb.append("TYPE_PLUS");
                    break;
                case MifareClassic.TYPE_PRO:
                    sb.append("");
                    break;
                case MifareClassic.TYPE_UNKNOWN:
                    sb.append("TYPE_UNKNOWN");
                    break;
            }
            sb.append("");
            sb.append(mifareClassic.getSectorCount());
            sb.append("");
            sb.append("");
            sb.append(mifareClassic.getBlockCount());
            sb.append("");
            sb.append("");
            sb.append(mifareClassic.getSize());
            sb.append("");

            // Each sector is tried with the default key, first as key A and then as key B. A
            // sector that neither key unlocks is skipped, because MIFARE Classic blocks can only
            // be read after authenticating their sector.
            for (int j = 0; j < mifareClassic.getSectorCount(); j++) {
                // 验证密码A
                auth = mifareClassic.authenticateSectorWithKeyA(j, MifareClassic.KEY_DEFAULT);

                if (auth) {// 验证成功
                    int bCount;
                    int bIndex;
                    bCount = mifareClassic.getBlockCountInSector(j);
                    // sectorToBlock gives the absolute index of the sector's first block, and
                    // bIndex walks forward from it; on a 1K card, for example, sector 2 starts at
                    // block 8 and covers blocks 8 to 11.
                    bIndex = mifareClassic.sectorToBlock(j);
                    for (int i = 0; i < bCount; i++) {
                        byte[] data = mifareClassic.readBlock(bIndex);
                        sb.append("");
                        sb.append(bIndex);
                        sb.append("");
                        sb.append(bytesToHexString(data));
                        bIndex++;
                    }
                } else { // 验证密码B
                    auth = mifareClassic.authenticateSectorWithKeyB(j, MifareClassic.KEY_DEFAULT);
                    if (auth) {// 验证成功
                        int bCount;
                        int bIndex;
                        bCount = mifareClassic.getBlockCountInSector(j);
                        bIndex = mifareClassic.sectorToBlock(j);
                        for (int i = 0; i < bCount; i++) {
                            byte[] data = mifareClassic.readBlock(bIndex);
                            sb.append("");
                            sb.append(bIndex);
                            sb.append("");
                            sb.append(bytesToHexString(data));
                            bIndex++;
                        }
                    } else { // 扇区密码都失败
                        sb.append("");
                    }
                }
            }

            return sb.toString();
        } catch (IOException e) {

        } finally {
            if (mifareClassic != null) {
                IOUtils.closeQuietly(mifareClassic);
            }
        }
        // Reached only after a caught IOException, such as the tag leaving the field mid-read, so
        // the partial report is dropped; the finally block has already closed the connection.
        return "";
    }

    public static String readNDEF(Tag tag) {
        Ndef ndefTag = Ndef.get(tag);
        try {
            ndefTag.connect();
            NdefMessage mNdefMessage = ndefTag.getNdefMessage();
            // A blank tag can give a null message. That case and a message with no records both
            // fall through to the empty result.
            NdefRecord[] ndefRecords = mNdefMessage != null ? mNdefMessage.getRecords() : null;
            if (ndefRecords != null && ndefRecords.length > 0) {
                StringBuilder sb = new StringBuilder();

                sb.append("");
                sb.append(bytesToHexString(tag.getId()));
                sb.append("");

                for (NdefRecord record : ndefRecords) {
                    sb.append("NdefRecord：").append(record.toString());
                }

                return sb.toString();
            }
        } catch (IOException | FormatException e) {

        } finally {
            if (ndefTag != null) {
                IOUtils.closeQuietly(ndefTag);
            }
        }
        return "";
    }

    public static String readMifareUltralight(Tag tag) {
        MifareUltralight mifareUltralight = MifareUltralight.get(tag);
        try {
            mifareUltralight.connect();

            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("");

            switch (mifareUltralight.getType()) {
                case MifareUltralight.TYPE_ULTRALIGHT:
                    sb.append("TYPE_ULTRALIGHT");
                    break;
                case MifareUltralight.TYPE_ULTRALIGHT_C:
                    sb.append("TYPE_ULTRALIGHT_C");
                    break;
                case MifareUltralight.TYPE_UNKNOWN:
                    sb.append("TYPE_UNKNOWN");
                    break;
            }

            // readPages returns four pages (16 bytes) from the given start page, so these four
            // reads cover pages 0 to 15.
            byte[] page0 = mifareUltralight.readPages(0);
            byte[] page4 = mifareUltralight.readPages(4);
            byte[] page8 = mifareUltralight.readPages(8);
            byte[] page12 = mifareUltralight.readPages(12);

            sb.append("\nPage 0-3：").append(bytesToHexString(page0))
                    .append("\nPage 4-7：").append(bytesToHexString(page4))
                    .append("\nPage 8-11：").append(bytesToHexString(page8))
                    .append("\nPage 12-15：").append(bytesToHexString(page12));
            return sb.toString();
        } catch (IOException e) {
        } finally {
            if (mifareUltralight != null) {
                IOUtils.closeQuietly(mifareUltralight);
            }
        }
        return "";
    }

    public static String readIsoDep(Tag tag) {
        IsoDep isoDep = IsoDep.get(tag);
        try {
            isoDep.connect();
            if (!isoDep.isConnected()) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("");

            // Two SELECT commands are sent and their responses are ignored; only the replies to
            // the commands that follow are parsed.
            byte[] PSE_SELECT = getSelectCommand(new byte[]{});
            isoDep.transceive(PSE_SELECT);
            byte[] apdu3 = getSelectCommand(new byte[]{});
            isoDep.transceive(apdu3);

            byte APDU_BALANCE[] = new byte[]{};
            byte[] apdu_balance_ret = isoDep.transceive(APDU_BALANCE);
            // The reply must be longer than 4 bytes. Its first 4 bytes are read big-endian as
            // cents, so 00 00 03 E8 gives 1000 and a balance of 10.0.
            if (apdu_balance_ret != null && apdu_balance_ret.length > 4) {
                float money = byteToInt(apdu_balance_ret, 4) / 100.0f;
                sb.append("").append(money);
            }

            byte APDU_CARDLOG[] = new byte[]{};
            byte[] apdu_cardlog_ret = isoDep.transceive(APDU_CARDLOG);
            Log.d("", "" + Arrays.toString(apdu_cardlog_ret));
            // The log reply is cut into 23-byte records, and each record becomes one line of the
            // report.
            List<String> strlist = parseRecordsToStrings(parseRecords(apdu_cardlog_ret));
            sb.append("\n消费记录如下：");
            for (String s : strlist) {
                Log.d("", "" + s);
                sb.append("\n").append(s);
            }
            return sb.toString();
        } catch (IOException e) {
        } finally {
            if (isoDep != null) {
                IOUtils.closeQuietly(isoDep);
            }
        }
        return "";
    }

    public static String readNFCA(Tag tag) {
        NfcA nfca = NfcA.get(tag);
        try {
            nfca.connect();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("");
            // The UID is appended before this check, but a disconnected tag still returns an empty
            // string rather than the partial report.
            if (!nfca.isConnected()) {
                return "";
            }

            byte selectApdu[] = new byte[]{};

            byte[] data = nfca.transceive(selectApdu);
            if (data == null) {
                return "";
            }

            // The raw reply is decoded as UTF-8, so bytes that are not valid UTF-8 appear as
            // replacement characters.
            sb.append(new String(data, StandardCharsets.UTF_8));

            return sb.toString();
        } catch (IOException e) {
        } finally {
            if (nfca != null) {
                IOUtils.closeQuietly(nfca);
            }
        }
        return "";
    }

    public static String readNFCB(Tag tag) {
        NfcB nfcb = NfcB.get(tag);
        try {
            nfcb.connect();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("\n卡片类型：NFCB\nApplicationData:");
            if (!nfcb.isConnected()) {
                return "";
            }
            // NfcB returns these fields from the data captured at discovery, without sending a
            // command to the tag.
            byte[] data = nfcb.getApplicationData();
            byte[] data1 = nfcb.getProtocolInfo();

            sb.append(bytesToHexString(data));
            sb.append("\nProtocolInfo:").append(bytesToHexString(data1));
            return sb.toString();
        } catch (IOException e) {
        } finally {
            if (nfcb != null) {
                IOUtils.closeQuietly(nfcb);
            }
        }
        return "";
    }

    public static String readNFCF(Tag tag) {
        NfcF nfcf = NfcF.get(tag);
        try {
            // For this technology only the UID is reported, and no command is exchanged.
            nfcf.connect();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("");
            return sb.toString();
        } catch (IOException e) {
        } finally {
            if (nfcf != null) {
                IOUtils.closeQuietly(nfcf);
            }
        }
        return "";
    }

    public static String readNFCV(Tag tag) {
        NfcV nfcv = NfcV.get(tag);
        try {
            nfcv.connect();

            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("");

            byte[] tagUid = tag.getId();
            // A 12-byte request made of the flags and the command code, followed by 10 bytes whose
            // start is overwritten with the UID below, ending in 0x03.
            byte[] cmd =
                    new byte[]{(byte) 0x22, // Flags
                            (byte) 0x23, // Read multiple blocks command
                            (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0x03};
            // The UID is copied in from index 2. An 8-byte ISO 15693 UID fills indices 2 to 9 and
            // leaves bytes 10 and 11 as set above.
            System.arraycopy(tagUid, 0, cmd, 2, tagUid.length);

            byte[] data = nfcv.transceive(cmd);
            if (data == null) {
                return "";
            }

            sb.append(new String(data, StandardCharsets.UTF_8));

            return sb.toString();
        } catch (IOException e) {
        } finally {
            if (nfcv != null) {
                IOUtils.closeQuietly(nfcv);
            }
        }
        return "";
    }

    public static String readNfcBarcode(Tag tag) {
        NfcBarcode nfcBarcode = NfcBarcode.get(tag);
        try {
            nfcBarcode.connect();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(bytesToHexString(tag.getId()));
            sb.append("");
            if (!nfcBarcode.isConnected()) {
                return "";
            }
            // getBarcode returns the barcode bytes captured at discovery, which are appended in
            // hex.
            sb.append(bytesToHexString(nfcBarcode.getBarcode()));

            return sb.toString();
        } catch (IOException e) {
        } finally {
            if (nfcBarcode != null) {
                IOUtils.closeQuietly(nfcBarcode);
            }
        }
        return "";
    }

    /**
     * 向第4-7页写入固定数据，data参数未使用
     *
     * @return 写入是否成功
     */
    public static boolean writeMifareUltralight(Tag tag, String data) {
        // writePage takes exactly 4 bytes, so each four-character ASCII string fills one page from
        // 4 to 7. Any IOException returns false, and the finally block closes the connection on
        // both paths.
        MifareUltralight ultralight = MifareUltralight.get(tag);
        try {
            ultralight.connect();
            ultralight.writePage(4, "abcd".getBytes(StandardCharsets.UTF_8));
            ultralight.writePage(5, "efgh".getBytes(StandardCharsets.UTF_8));
            ultralight.writePage(6, "ijkl".getBytes(StandardCharsets.UTF_8));
            ultralight.writePage(7, "mnop".getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return false;
        } finally {
            if (ultralight != null) {
                IOUtils.closeQuietly(ultralight);
            }
        }
        return true;
    }

    private static byte[] getSelectCommand(byte[] aid) {
        // Builds an ISO 7816-4 SELECT by name: 5 header bytes, the AID, and a trailing Le, hence 6
        // plus the AID length. An empty AID gives 00 A4 04 00 00 00.
        ByteBuffer command = ByteBuffer.allocate(6 + aid.length);
        command.put((byte) 0x00) // CLA: ISO7816
                .put((byte) 0xA4) // INS: SELECT
                .put((byte) 0x04) // P1: Select by name
                .put((byte) 0x00) // P2: First or only occurrence
                .put((byte) aid.length) // Lc: Data length
                .put(aid) // Data: AID to select
                .put((byte) 0x00); // Le
        return command.array();
    }

    /**
     * 解析原始数据中的record，每1条记录23个字节。
     *
     * @return ArrayList 存储每条23字节的record
     */
    private static ArrayList<byte[]> parseRecords(byte[] apdu_ret) {
        // Integer division drops any trailing partial record. For example, a 50-byte reply gives N
        // = 2 records from bytes 0 to 45, and bytes 46 to 49 are ignored.
        int N = apdu_ret.length / 23;
        ArrayList<byte[]> list = new ArrayList<>();
        for (int i = 0; i < N; i++) {
            byte[] payload = new byte[23];
            for (int j = 0, k = i * 23; k < (i + 1) * 23; j++, k++) {
                payload[j] = apdu_ret[k];
            }
            list.add(payload);
        }
        for (byte[] rec : list) {
            Log.d("", "" + Arrays.toString(rec));
        }
        return list;
    }

    /**
     * 解析每条record
     *
     * @return list集合
     */
    private static List<String> parseRecordsToStrings(ArrayList<byte[]>... lists) {
        List<String> strs = new ArrayList<String>();
        for (ArrayList<byte[]> list : lists) {
            // Null lists are skipped, so a caller can pass several lists through the varargs
            // without checking them first.
            if (list == null)
                continue;
            for (byte[] payload : list) {
                StringBuilder record = new StringBuilder();
                // Bytes 5 to 8 of each record hold the amount in cents, big-endian. Byte 9 is the
                // transaction type, and bytes 16 to 22 feed the time fields.
                int amount = byteToInt(Arrays.copyOfRange(payload, 5, 9), 4);
                byte type = payload[9];
                char sit;
                switch (type) {
                    case TRANS_CSU:
                    case TRANS_CSU_CPX:
                        sit = '-';
                        break;
                    default:
                        sit = '+';
                        break;
                }
                String t = String.format("", payload[16], payload[17], payload[18], payload[19],
                        payload[20], payload[21], payload[22]);
                // Cents become currency with two decimals, so 1250 becomes 12.50. The line then
                // ends with the sign and the amount.
                BigDecimal decimal = new BigDecimal(amount).divide(new BigDecimal(100), 2,
                        RoundingMode.HALF_UP);

                record.append(t).append("   ").append(sit).append(decimal);
                strs.add(record.toString());
            }
        }
        return strs;
    }

    /**
     * 将前N个字节按大端顺序转换为整数，超出±100000时加上2^31
     */
    private static int byteToInt(byte[] apu, int N) {
        int amount = 0;
        for (int i = 0; i < N; i++) {
            // The first byte gets the highest shift; for N = 2, bytes 01 02 are shifted by 8 and
            // 0, giving 258.
            int shift = (N - 1 - i) * 8;
            amount += ((apu[i] & 0x000000FF) << shift);
        }
        // Subtracting Integer.MIN_VALUE wraps around and flips the sign bit. For example, 80 00 00
        // 64 reads as -2147483548 and comes back as 100.
        if (amount > 100000 || amount < -100000) {
            amount -= Integer.MIN_VALUE;
        }
        return amount;
    }

    // 用于将字节数组转换为16进制字符串的表示形式
    private static String bytesToHexString(byte[] bytes) {
        StringBuilder ret = new StringBuilder();
        // Null or empty input gives an empty string. Otherwise each byte becomes two lowercase hex
        // digits, high nibble first, and the nibble mask removes sign extension, so {0x0A, (byte)
        // 0xFF} gives "0aff".
        if (bytes != null && bytes.length > 0x0) {
            char[] buffer = new char[2];
            for (byte aByte : bytes) {
                buffer[0] = Character.forDigit((aByte >>> 4) & 0x0F, 16);
                buffer[1] = Character.forDigit(aByte & 0x0F, 16);
                ret.append(buffer);
            }
            return ret.toString();
        }
        return "";
    }

}
