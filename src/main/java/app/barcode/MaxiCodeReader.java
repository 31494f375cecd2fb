/*
 * Reads a MaxiCode symbol that fills a pure, unrotated image. decode finds the bounding box of all
 * black pixels and samples a 33-row by 30-column hexagonal grid from it. MaxiCodeLayout.LAYOUT_MAP
 * then regroups the sampled modules into 144 six-bit codewords. The error-correction decoder
 * repairs the primary block, and the mode in the first codeword picks how the rest is corrected
 * and how DecodedBitStreamParser turns it into text. For modes 2 and 3, postcode, country and
 * service fields are rebuilt from scattered bits and placed in the text.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import app.barcode.decoder.DecodedBitStreamParser;
import app.barcode.decoder.ErrorCorrectionDecoder;
import com.google.zxing.common.BitMatrix;
import util.concurrent.MaxiCodeLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/**
 * Decodes MaxiCode symbols from pure barcode images.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * Shared zero-length array used for every result, since the reader reports no corner or finder
   * points.
   */
  public static final ResultPoint[] EMPTY_RESULT_POINTS = new ResultPoint[0];

  /**
   * One error-correction decoder per reader instance, reused by every decode call on it.
   */
  public final ErrorCorrectionDecoder decoder = new ErrorCorrectionDecoder();

  /**
   * Same as decode(image, null), so without the PURE_BARCODE hint nothing is found.
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  /**
   * Locates and decodes a MaxiCode in an image.
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // Only pure images are handled, because the bounds below come from every black pixel in the
    // image.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.getNotFoundInstance();
    }
    BitMatrix matrix = image.getBlackMatrix();

    // Find the bounds of the pure barcode region
    int left = matrix.getWidth();
    int top = matrix.getHeight();
    int right = -1;
    int bottom = -1;

    for (int y = 0; y < matrix.getHeight(); y++) {
      // Each int holds 32 pixels of the row, with pixel x at bit x & 31 of word x >> 5, so an
      // all-white word is skipped at once.
      int[] rowBits = matrix.getRow(y, null).getBitArray();
      for (int x32 = 0; x32 < matrix.getRowSize(); x32++) {
        int bits = rowBits[x32];
        if (bits != 0) {
          if (y < top) {
            top = y;
          }
          if (y > bottom) {
            bottom = y;
          }
          int bit;
          int x = x32 << 5; // multiply by 32
          if (x < left) {
            bit = 0;
            // Shifting left by 31 - bit keeps only bits 0..bit, so the loop stops at the lowest
            // set bit, the leftmost black pixel. For example, if the lowest set bit is 3 at x32 =
            // 1, left becomes 32 + 3 = 35.
            while ((bits << (31 - bit)) == 0) {
              bit++;
            }
            if ((x + bit) < left) {
              left = x + bit;
            }
          }
          if ((x + 31) > right) {
            bit = 31;
            // Unsigned shifts from bit 31 downward stop at the highest set bit, the rightmost
            // black pixel of the word.
            while ((bits >>> bit) == 0) {
              bit--;
            }
            if ((x + bit) > right) {
              right = x + bit;
            }
          }
        }
      }
    }
    // Width and height are inclusive: left 10 and right 69 give width 60.
    int[] enclosingRectangle =
        right < left || bottom < top
            ? null
            : new int[]{left, top, right - left + 1, bottom - top + 1};

    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    int[] bits = new int[33];
    for (int y = 0; y < 33; y++) {
      // Samples the centre of module row y. With height 66, row 0 reads top + 1 and row 1 reads
      // top + (66 + 33) / 33 = top + 3.
      int yOffset = enclosingRectangle[1] + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // Odd rows are shifted half a module to follow the hexagonal grid. With width 60, column 0
        // reads left + 1 on even rows and left + 2 on odd rows.
        int xOffset = enclosingRectangle[0] + (x * width +  width  / 2 +  (y & 0x01) * width / 2) / 30;
        if (matrix.get(xOffset, yOffset)) {
          // Column x of row y is stored as bit x of bits[y]; x stays below 30, so one int per row
          // holds it.
          bits[y * 1 + x / 32] |= 1 << (x & 0x1f);
        }
      }
    }

    ErrorCorrectionDecoder decoder = this.decoder;
    byte[] result = new byte[144];

    for (int y = 0; y < 33; y++) {
      // For each module, LAYOUT_MAP gives its bit number in the codeword stream, or a negative
      // value for modules that carry none.
      int[] lengths = MaxiCodeLayout.LAYOUT_MAP[y];
      for (int x = 0; x < 30; x++) {
        int block = lengths[x];
        if (block >= 0) {
          boolean bit = ((bits[y * 1 + x / 32] >>> (x & 0x1f)) & 1) != 0;
          if (bit) {
            // Bit numbers run six per codeword, most significant bit first. For example, bit 13
            // adds value 16 (1 << 4) to codeword 2.
            result[block / 6] |= (byte) (1 << (5 - (block % 6)));
          }
        }
      }
    }

    // The primary block is corrected first because the mode read from codeword 0 decides how the
    // rest is corrected and parsed.
    decoder.correctErrors(result, 0, 10, 10, 0);
    int mode = result[0] & 0x0F;

    byte[] datawords = null;
    switch (mode) {
      case 2:
      case 3:
      case 4:
        // In modes 2 to 4, both calls start at codeword 20 with sizes 84 and 40, and 20 + 84 + 40
        // = 144 covers the whole array.
        decoder.correctErrors(result, 20, 84, 40, 1);
        decoder.correctErrors(result, 20, 84, 40, 2);
        datawords = new byte[94];
        break;
      case 5:
        // Mode 5 uses sizes 68 and 56, which also add up with the first 20 codewords to 144.
        decoder.correctErrors(result, 20, 68, 56, 1);
        decoder.correctErrors(result, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default: throw FormatException.getFormatInstance();
    }

    // Codewords 10 to 19 are left out, so datawords is 10 primary data codewords followed by the
    // secondary data: 10 + 84 = 94 or 10 + 68 = 78.
    System.arraycopy(result, 0, datawords, 0, 10);
    System.arraycopy(result, 20, datawords, 10, datawords.length - 10);

    StringBuilder resultTrailer = new StringBuilder(144);

    switch (mode) {
      case 2:
      case 3:
        String postcode;
        if (mode == 2) {
          // The mode 2 postcode is a number built from the listed 30 bit positions and padded to a
          // digit count taken from six more bits.
          int pc = DecodedBitStreamParser.getInt(datawords,
              new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
              18, 7, 8, 9, 10, 11, 12, 1, 2});
          // The pattern keeps as many zeros as that count, so a count of 5 with value 1234 gives
          // 01234.
          NumberFormat df = new DecimalFormat("0000000000".substring(0,
              DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32})));
          postcode = df.format(pc);
        } else {
          // The mode 3 postcode is six characters, each a six-bit value used as an index into the
          // first character set.
          char[] postcodeChars = new char[6];
          String[] sets = DecodedBitStreamParser.SETS;
          postcodeChars[0] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{39, 40, 41, 42, 31, 32}));
          postcodeChars[1] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{33, 34, 35, 36, 25, 26}));
          postcodeChars[2] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{27, 28, 29, 30, 19, 20}));
          postcodeChars[3] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{21, 22, 23, 24, 13, 14}));
          postcodeChars[4] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{15, 16, 17, 18, 7, 8}));
          postcodeChars[5] = sets[0].charAt(DecodedBitStreamParser.getInt(datawords, new byte[]{9, 10, 11, 12, 1, 2}));
          postcode = String.valueOf(postcodeChars);
        }
        // Country and service are 10-bit values printed with at least three digits, so 1 becomes
        // 001.
        NumberFormat threeDigits = new DecimalFormat("000");
        String country = threeDigits.format(
            DecodedBitStreamParser.getInt(datawords, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
        String service = threeDigits.format(
            DecodedBitStreamParser.getInt(datawords, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
        resultTrailer.append(DecodedBitStreamParser.getMessage(datawords, 10, 84));
        // If the message starts with this 7-character header, the fields go in at index 9, two
        // characters past it; otherwise they go at the start. Each field is followed by a group
        // separator.
        if (resultTrailer.toString().startsWith("[)>\u001E01\u001D")) {
          resultTrailer.insert(9, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        } else {
          resultTrailer.insert(0, postcode + '\u001D' + country + '\u001D' + service + '\u001D');
        }
        break;
      case 4:
        // In modes 4 and 5, the message runs from codeword 1 to the end of datawords.
        resultTrailer.append(DecodedBitStreamParser.getMessage(datawords, 1, 93));
        break;
      case 5:
        resultTrailer.append(DecodedBitStreamParser.getMessage(datawords, 1, 77));
        break;
    }

    Result decoderResult =
        new Result(resultTrailer.toString(), datawords, EMPTY_RESULT_POINTS, BarcodeFormat.MAXICODE);
    // The mode number is reported as the error-correction level, for example "4".
    String ecLevel = String.valueOf(mode);
    if (ecLevel != null) {
      decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return decoderResult;
  }

  @Override
  public void reset() {
    // do nothing
  }
}
