// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity: the raw bytes of an .svga file plus, when one
// can be found in them, a still frame (the first embedded PNG).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class SVGAVideoEntity {

    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G'};

    final byte[] data;
    /** May be null: the stand-in renderer then shows nothing. */
    final Bitmap frame;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
        this.frame = findFrame(data);
    }

    /** Format 2.x files are a zlib stream holding PNG images; anything else is searched as is. */
    private static Bitmap findFrame(byte[] data) {
        byte[] bytes = data;
        if (data.length > 1 && data[0] == 0x78) {
            try {
                Inflater inflater = new Inflater();
                inflater.setInput(data);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                while (!inflater.finished()) {
                    int n = inflater.inflate(buffer);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buffer, 0, n);
                }
                inflater.end();
                bytes = out.toByteArray();
            } catch (DataFormatException e) {
                bytes = data;
            }
        }
        for (int i = 0; i + PNG_SIGNATURE.length <= bytes.length; i++) {
            int j = 0;
            while (j < PNG_SIGNATURE.length && bytes[i + j] == PNG_SIGNATURE[j]) {
                j++;
            }
            if (j == PNG_SIGNATURE.length) {
                return BitmapFactory.decodeByteArray(bytes, i, bytes.length - i);
            }
        }
        return null;
    }
}
