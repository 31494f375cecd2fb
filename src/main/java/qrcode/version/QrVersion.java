/*
 * Defines a fixed table of thirty versions. Each has a number, a width and height, an inner width
 * and height, and a group of error-correction blocks. The constructor derives capacity from the
 * group, multiplying each block count by that block's data codewords plus the group's per-block
 * codewords. EcBlockGroup holds either one block kind with a given per-block count or two block
 * kinds with the count fixed at 62.
 */
package qrcode.version;

public final class QrVersion {

    /**
     * Entry i has number i + 1, so version n sits at VERSIONS[n - 1]. The first twenty-four
     * entries have equal width and height and the last six do not. Only entry 24 uses the
     * two-block group.
     */
    public static final QrVersion[] VERSIONS = {
            new QrVersion(1, 10, 10, 8, 8, new EcBlockGroup(5, new EcBlock(1, 3))),
            new QrVersion(2, 12, 12, 10, 10, new EcBlockGroup(7, new EcBlock(1, 5))),
            new QrVersion(3, 14, 14, 12, 12, new EcBlockGroup(10, new EcBlock(1, 8))),
            new QrVersion(4, 16, 16, 14, 14, new EcBlockGroup(12, new EcBlock(1, 12))),
            new QrVersion(5, 18, 18, 16, 16, new EcBlockGroup(14, new EcBlock(1, 18))),
            new QrVersion(6, 20, 20, 18, 18, new EcBlockGroup(18, new EcBlock(1, 22))),
            new QrVersion(7, 22, 22, 20, 20, new EcBlockGroup(20, new EcBlock(1, 30))),
            new QrVersion(8, 24, 24, 22, 22, new EcBlockGroup(24, new EcBlock(1, 36))),
            new QrVersion(9, 26, 26, 24, 24, new EcBlockGroup(28, new EcBlock(1, 44))),
            new QrVersion(10, 32, 32, 14, 14, new EcBlockGroup(36, new EcBlock(1, 62))),
            new QrVersion(11, 36, 36, 16, 16, new EcBlockGroup(42, new EcBlock(1, 86))),
            new QrVersion(12, 40, 40, 18, 18, new EcBlockGroup(48, new EcBlock(1, 114))),
            new QrVersion(13, 44, 44, 20, 20, new EcBlockGroup(56, new EcBlock(1, 144))),
            new QrVersion(14, 48, 48, 22, 22, new EcBlockGroup(68, new EcBlock(1, 174))),
            new QrVersion(15, 52, 52, 24, 24, new EcBlockGroup(42, new EcBlock(2, 102))),
            new QrVersion(16, 64, 64, 14, 14, new EcBlockGroup(56, new EcBlock(2, 140))),
            new QrVersion(17, 72, 72, 16, 16, new EcBlockGroup(36, new EcBlock(4, 92))),
            new QrVersion(18, 80, 80, 18, 18, new EcBlockGroup(48, new EcBlock(4, 114))),
            new QrVersion(19, 88, 88, 20, 20, new EcBlockGroup(56, new EcBlock(4, 144))),
            new QrVersion(20, 96, 96, 22, 22, new EcBlockGroup(68, new EcBlock(4, 174))),
            new QrVersion(21, 104, 104, 24, 24, new EcBlockGroup(56, new EcBlock(6, 136))),
            new QrVersion(22, 120, 120, 18, 18, new EcBlockGroup(68, new EcBlock(6, 175))),
            new QrVersion(23, 132, 132, 20, 20, new EcBlockGroup(62, new EcBlock(8, 163))),
            new QrVersion(24, 144, 144, 22, 22, new EcBlockGroup(new EcBlock(8, 156), new EcBlock(2, 155))),
            new QrVersion(25, 8, 18, 6, 16, new EcBlockGroup(7, new EcBlock(1, 5))),
            new QrVersion(26, 8, 32, 6, 14, new EcBlockGroup(11, new EcBlock(1, 10))),
            new QrVersion(27, 12, 26, 10, 24, new EcBlockGroup(14, new EcBlock(1, 16))),
            new QrVersion(28, 12, 36, 10, 16, new EcBlockGroup(18, new EcBlock(1, 22))),
            new QrVersion(29, 16, 36, 14, 16, new EcBlockGroup(24, new EcBlock(1, 32))),
            new QrVersion(30, 16, 48, 14, 22, new EcBlockGroup(28, new EcBlock(1, 49)))
    };

    public final int width;

    public final int height;
    public final int innerWidth;
    public final int innerHeight;
    public final int capacity;
    public final int number;

    public final EcBlockGroup ecGroup;

    /**
     * capacity is computed here from ecGroup alone. Version 1: 1 × (3 + 5) = 8. Version 17: 4 ×
     * (92 + 36) = 512. Version 24: 8 × (156 + 62) + 2 × (155 + 62) = 1744 + 434 = 2178.
     */
    public QrVersion(final int number, final int width, final int height, final int innerWidth, final int innerHeight, final EcBlockGroup ecGroup) {
        this.number = number;
        this.width = width;
        this.height = height;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.ecGroup = ecGroup;
        final int cwpb = ecGroup.codewordsPerBlock;
        int _c = 0;
        // The per-block codeword count is added once for every block, not once per group, so it
        // scales with each block's count.
        for (final EcBlock block : ecGroup.blocks) {
            _c += block.count * (block.dataCodewords + cwpb);
        }
        capacity = _c;
    }

    @Override
    public final String toString() {
        // Prints only the number, for example "24", so two versions print alike only if they share
        // a number.
        return String.valueOf(number);
    }

    public static final class EcBlock {

        public final int count;
        public final int dataCodewords;

        public EcBlock(final int count, final int dataCodewords) {

            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }

    public static final class EcBlockGroup {

        public final int codewordsPerBlock;
        public final EcBlock[] blocks;

        public EcBlockGroup(final int codewordsPerBlock, final EcBlock eccBlock) {

            this.codewordsPerBlock = codewordsPerBlock;
            blocks = new EcBlock[]{eccBlock};
        }

        /**
         * codewordsPerBlock is fixed at 62 here rather than taken as an argument, so any group
         * built this way feeds 62 per block into QrVersion's capacity sum.
         */
        public EcBlockGroup(final EcBlock eccBlock1, final EcBlock eccBlock2) {
            codewordsPerBlock = 62;
            blocks = new EcBlock[]{eccBlock1, eccBlock2};
        }
    }
}
