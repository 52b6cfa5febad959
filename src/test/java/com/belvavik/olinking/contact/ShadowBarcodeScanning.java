package com.belvavik.olinking.contact;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's stand-in for ML Kit's on-device barcode model, which is a native library of the
 * phone that the JVM cannot load: the scanner the app gets decodes the picture with ZXing.
 */
@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient() {
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(),
                new Class<?>[]{BarcodeScanner.class}, (proxy, method, args) -> {
                    if (method.getName().equals("process") && args[0] instanceof InputImage) {
                        return Tasks.forResult(decode(((InputImage) args[0]).getBitmapInternal()));
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    private static List<Barcode> decode(Bitmap bitmap) {
        List<Barcode> found = new ArrayList<>();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            found.add(new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                    new Class<?>[]{BarcodeSource.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getDisplayValue":
                            case "getRawValue":
                                return text;
                            case "getFormat":
                                return Barcode.FORMAT_QR_CODE;
                            case "getValueType":
                                return Barcode.TYPE_TEXT;
                            default:
                                return null;
                        }
                    })));
        } catch (NotFoundException e) {
            // no code in the picture: an empty list, as ML Kit answers
        }
        return found;
    }

    /**
     * The phone's media store reading the picture that the album hands back (the host's own
     * media store answers a blank 100x100 picture for every address).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowAlbumMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
    }
}
