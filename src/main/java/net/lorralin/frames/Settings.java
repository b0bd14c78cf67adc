package net.lorralin.frames;

/** {@code SETTINGS} HTTP2 frame. */
public final class Settings {
    static final int HEADER_TABLE_SIZE = 1;
    static final int MAX_FRAME_SIZE = 5;
    /**
     * Ids at or above COUNT are dropped by set, so every id bit fits in one int.
     */
    static final int COUNT = 10;

    /**
     * Bitfield of which settings have values.
     */
    private int set;

    /**
     * Flags indicating values that should be persisted.
     */
    private int persistValue;

    /**
     * Flags indicating whether persistence has been requested.
     */
    private int persisted;

    private final int[] values = new int[COUNT];

    /** Stores {@code value} and its flags for the setting {@code id}. */
    public Settings set(int id, int idFlags, int value) {
        if (id >= values.length) {
            return this; // Discard unknown settings.
        }

        // Example: id 5 gives bit 0x20 in set, persistValue and persisted.
        int bit = 1 << id;
        set |= bit;
        // flag 0x1: persist value
        if ((idFlags & 1) != 0) {
            persistValue |= bit;
        } else {
            // Clearing matters when an id is stored again without this flag.
            persistValue &= ~bit;
        }
        // flag 0x2: persisted
        if ((idFlags & 2) != 0) {
            persisted |= bit;
        } else {
            persisted &= ~bit;
        }

        values[id] = value;
        return this;
    }

    int size() {
        // Counts stored settings, not the array length.
        return Integer.bitCount(set);
    }

    public int get(int id) {
        // Returns 0 for an id that was never stored, so check isSet first.
        return values[id];
    }

    /**
     * @return -1 if unset.
     */
    int getHeaderTableSize() {
        return (set & (1 << HEADER_TABLE_SIZE)) != 0 ? values[HEADER_TABLE_SIZE] : -1;
    }

    int getMaxFrameSize(int defaultValue) {
        return (set & (1 << MAX_FRAME_SIZE)) != 0 ? values[MAX_FRAME_SIZE] : defaultValue;
    }

    public boolean isSet(int id) {
        int bit = 1 << id;
        return (set & bit) != 0;
    }
}
