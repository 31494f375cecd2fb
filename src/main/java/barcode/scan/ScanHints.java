/*
 * Builds four fixed zxing decode-hint maps once, at class load, for callers that choose which
 * barcode families a scan should look for. Each map gets the same three hints from putHints and
 * differs only in its list of possible formats: every listed format, the one-dimensional ones, the
 * two-dimensional ones, and a short common set.
 */
package barcode.scan;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class ScanHints {
    /**
     * These are mutable public maps shared by every user, so a change made through one of them
     * applies to all later scans that use it.
     */
    public static final EnumMap allFormats;
    public static final EnumMap commonFormats;
    public static final EnumMap oneDFormats;
    public static final EnumMap twoDFormats;

    static {
        allFormats = new EnumMap(DecodeHintType.class);
        List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.CODE_128);
        EnumMap<DecodeHintType, Object> enumMap = new EnumMap<>(DecodeHintType.class);
        putHints(enumMap, formats);
        List<BarcodeFormat> formats2 = Collections.singletonList(BarcodeFormat.QR_CODE);
        EnumMap<DecodeHintType, Object> enumMap2 = new EnumMap<>(DecodeHintType.class);
        putHints(enumMap2, formats2);
        oneDFormats = new EnumMap(DecodeHintType.class);
        twoDFormats = new EnumMap(DecodeHintType.class);
        commonFormats = new EnumMap(DecodeHintType.class);
        // The full list is the union of the one-dimensional and two-dimensional lists below: 12
        // plus 5 gives these 17 formats.
        ArrayList arrayList = new ArrayList();
        arrayList.add(BarcodeFormat.AZTEC);
        arrayList.add(BarcodeFormat.CODABAR);
        arrayList.add(BarcodeFormat.CODE_39);
        arrayList.add(BarcodeFormat.CODE_93);
        arrayList.add(BarcodeFormat.CODE_128);
        arrayList.add(BarcodeFormat.DATA_MATRIX);
        arrayList.add(BarcodeFormat.EAN_8);
        arrayList.add(BarcodeFormat.EAN_13);
        arrayList.add(BarcodeFormat.ITF);
        arrayList.add(BarcodeFormat.MAXICODE);
        arrayList.add(BarcodeFormat.PDF_417);
        arrayList.add(BarcodeFormat.QR_CODE);
        arrayList.add(BarcodeFormat.RSS_14);
        arrayList.add(BarcodeFormat.RSS_EXPANDED);
        arrayList.add(BarcodeFormat.UPC_A);
        arrayList.add(BarcodeFormat.UPC_E);
        arrayList.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putHints(allFormats, arrayList);
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(BarcodeFormat.CODABAR);
        arrayList2.add(BarcodeFormat.CODE_39);
        arrayList2.add(BarcodeFormat.CODE_93);
        arrayList2.add(BarcodeFormat.CODE_128);
        arrayList2.add(BarcodeFormat.EAN_8);
        arrayList2.add(BarcodeFormat.EAN_13);
        arrayList2.add(BarcodeFormat.ITF);
        arrayList2.add(BarcodeFormat.RSS_14);
        arrayList2.add(BarcodeFormat.RSS_EXPANDED);
        arrayList2.add(BarcodeFormat.UPC_A);
        arrayList2.add(BarcodeFormat.UPC_E);
        arrayList2.add(BarcodeFormat.UPC_EAN_EXTENSION);
        putHints(oneDFormats, arrayList2);
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(BarcodeFormat.AZTEC);
        arrayList3.add(BarcodeFormat.DATA_MATRIX);
        arrayList3.add(BarcodeFormat.MAXICODE);
        arrayList3.add(BarcodeFormat.PDF_417);
        arrayList3.add(BarcodeFormat.QR_CODE);
        putHints(twoDFormats, arrayList3);
        // The common set mixes both families: QR code plus the linear UPC-A, EAN-13 and Code 128.
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(BarcodeFormat.QR_CODE);
        arrayList4.add(BarcodeFormat.UPC_A);
        arrayList4.add(BarcodeFormat.EAN_13);
        arrayList4.add(BarcodeFormat.CODE_128);
        putHints(commonFormats, arrayList4);
    }

    /**
     * Writes three hints into the given map: the format list as passed, TRY_HARDER for a slower
     * but more thorough search, and UTF-8 as the character set. These keys are replaced if
     * present, and other keys are kept.
     */
    public static void putHints(Map<DecodeHintType, Object> map, List<BarcodeFormat> list) {
        map.put(DecodeHintType.POSSIBLE_FORMATS, list);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
