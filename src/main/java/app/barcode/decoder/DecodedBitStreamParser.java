package app.barcode.decoder;

import java.text.DecimalFormat;

/**
 * Reads MaxiCode codewords (6 bits each) as numbers and as text in the MaxiCode character sets
 * (as zxing's maxicode DecodedBitStreamParser, which is not public).
 */
public final class DecodedBitStreamParser {

  private static final char SHIFTA = '\ufff0';
  private static final char SHIFTB = '\ufff1';
  private static final char SHIFTC = '\ufff2';
  private static final char SHIFTD = '\ufff3';
  private static final char SHIFTE = '\ufff4';
  private static final char TWOSHIFTA = '\ufff5';
  private static final char THREESHIFTA = '\ufff6';
  private static final char LATCHA = '\ufff7';
  private static final char LATCHB = '\ufff8';
  private static final char LOCK = '\ufff9';
  private static final char NS = '\ufffb';
  private static final char PAD = '\ufffc';

  /** Character sets A to E, indexed by codeword value. */
  public static final String[] SETS = {
      "\012ABCDEFGHIJKLMNOPQRSTUVWXYZ\ufffa\034\035\036\ufffb \ufffc\"#$%&'()*+,-./0123456789:\ufff1\ufff2\ufff3\ufff4\ufff8",
      "`abcdefghijklmnopqrstuvwxyz\ufffa\034\035\036\ufffb{\ufffc}~\u007f;<=>?[\\]^_ ,./:@!|\ufffc\ufff5\ufff6\ufffc\ufff0\ufff2\ufff3\ufff4\ufff7",
      "\u00c0\u00c1\u00c2\u00c3\u00c4\u00c5\u00c6\u00c7\u00c8\u00c9\u00ca\u00cb\u00cc\u00cd\u00ce\u00cf\u00d0\u00d1\u00d2\u00d3\u00d4\u00d5\u00d6\u00d7\u00d8\u00d9\u00da\ufffa\034\035\036\ufffb\u00db\u00dc\u00dd\u00de\u00df\u00aa\u00ac\u00b1\u00b2\u00b3\u00b5\u00b9\u00ba\u00bc\u00bd\u00be\u0080\u0081\u0082\u0083\u0084\u0085\u0086\u0087\u0088\u0089\ufff7 \ufff9\ufff3\ufff4\ufff8",
      "\u00e0\u00e1\u00e2\u00e3\u00e4\u00e5\u00e6\u00e7\u00e8\u00e9\u00ea\u00eb\u00ec\u00ed\u00ee\u00ef\u00f0\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa\ufffa\034\035\036\ufffb\u00fb\u00fc\u00fd\u00fe\u00ff\u00a1\u00a8\u00ab\u00af\u00b0\u00b4\u00b7\u00b8\u00bb\u00bf\u008a\u008b\u008c\u008d\u008e\u008f\u0090\u0091\u0092\u0093\u0094\ufff7 \ufff2\ufff9\ufff4\ufff8",
      "\000\001\002\003\004\005\006\007\010\011\012\013\014\015\016\017\020\021\022\023\024\025\026\027\030\031\032\ufffa\ufffc\ufffc\033\ufffb\034\035\036\037\u009f\u00a0\u00a2\u00a3\u00a4\u00a5\u00a6\u00a7\u00a9\u00ad\u00ae\u00b6\u0095\u0096\u0097\u0098\u0099\u009a\u009b\u009c\u009d\u009e\ufff7 \ufff2\ufff3\ufff9\ufff8",
      "\000\001\002\003\004\005\006\007\010\011\012\013\014\015\016\017\020\021\022\023\024\025\026\027\030\031\032\033\034\035\036\037 !\"#$%&'()*+,-./0123456789:;<=>?",
  };

  private DecodedBitStreamParser() {
  }

  /** Bit number bit (1-based) of the codewords. */
  private static int getBit(int bit, byte[] bytes) {
    // Turns the 1-based bit number into a 0-based one: bit 8 becomes 7, so it is read from
    // codeword 1 with mask 1 << 4, the second-highest of that codeword's six bits.
    bit--;
    return (bytes[bit / 6] & (1 << (5 - (bit % 6)))) == 0 ? 0 : 1;
  }

  /** The number made of the given bits, the first one most significant. */
  public static int getInt(byte[] bytes, byte[] x) {
    // An empty position list is rejected rather than read as 0.
    if (x.length == 0) {
      throw new IllegalArgumentException();
    }
    int val = 0;
    for (int i = 0; i < x.length; i++) {
      // Each bit is shifted by its distance from the last position: if positions {1, 2} hold bits
      // 1 and 0, the result is (1 << 1) + 0 = 2.
      val += getBit(x[i], bytes) << (x.length - i - 1);
    }
    return val;
  }

  /** The text of len codewords from start, with shifts, latches and numeric runs applied. */
  public static String getMessage(byte[] bytes, int start, int len) {
    StringBuilder sb = new StringBuilder();
    // shift counts how many more codewords use a temporary set; a negative value never reaches
    // zero, so the current set stays.
    int shift = -1;
    int set = 0;
    int lastset = 0;
    for (int i = start; i < start + len; i++) {
      // Each codeword value indexes the current set's string, so it must be below that string's
      // length.
      char c = SETS[set].charAt(bytes[i]);
      switch (c) {
        case LATCHA:
          set = 0;
          shift = -1;
          break;
        case LATCHB:
          set = 1;
          shift = -1;
          break;
        case SHIFTA:
        case SHIFTB:
        case SHIFTC:
        case SHIFTD:
        case SHIFTE:
          lastset = set;
          // The shift marks are consecutive, so subtracting SHIFTA gives the set index: SHIFTC -
          // SHIFTA = 2 selects SETS[2].
          set = c - SHIFTA;
          // The check after the switch brings lastset back once one more codeword has been read.
          shift = 1;
          break;
        case TWOSHIFTA:
          lastset = set;
          set = 0;
          // With 2, the next two codewords are read in set 0 before lastset comes back.
          shift = 2;
          break;
        case THREESHIFTA:
          lastset = set;
          set = 0;
          shift = 3;
          break;
        case NS:
          // Five more codewords make a 30-bit number, written as nine digits with leading zeros:
          // codewords 0, 0, 0, 1, 5 give 1*64 + 5 = 69, appended as 000000069.
          int nsval = (bytes[++i] << 24) + (bytes[++i] << 18) + (bytes[++i] << 12) + (bytes[++i] << 6) + bytes[++i];
          sb.append(new DecimalFormat("000000000").format(nsval));
          break;
        case LOCK:
          // Clears the countdown, so the set chosen by the last shift stays in use.
          shift = -1;
          break;
        default:
          sb.append(c);
      }
      // Post-decrement: after a single shift, the shift codeword takes shift from 1 to 0, the next
      // codeword finds 0 and restores lastset, and shift is then -1.
      if (shift-- == 0) {
        set = lastset;
      }
    }
    // Only PAD marks at the end are trimmed; a PAD that comes before other text stays in the
    // result.
    while (sb.length() > 0 && sb.charAt(sb.length() - 1) == PAD) {
      sb.setLength(sb.length() - 1);
    }
    return sb.toString();
  }
}
