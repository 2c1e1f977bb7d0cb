/*
 * Serves twenty string ids through the SlotSource getters, where getSlotN returns ids[N]. The
 * array is kept as given, not copied, so later writes to it by its owner show through.
 */
package fotaconfig;

import app.model.slot.SlotSource;

/**
 * String resource ids by slot; 0 where a slot holds no string.
 */
public final class StringSlots implements SlotSource {
    private final int[] ids;

    /**
     * ids needs at least 20 entries. A shorter array makes the getters past its end throw
     * ArrayIndexOutOfBoundsException, and a null array makes every getter throw
     * NullPointerException.
     */
    public StringSlots(int[] ids) {
        this.ids = ids;
    }

    @Override
    public int getSlot0() {
        return ids[0];
    }

    @Override
    public int getSlot1() {
        return ids[1];
    }

    @Override
    public int getSlot2() {
        return ids[2];
    }

    @Override
    public int getSlot3() {
        return ids[3];
    }

    @Override
    public int getSlot4() {
        return ids[4];
    }

    @Override
    public int getSlot5() {
        return ids[5];
    }

    @Override
    public int getSlot6() {
        return ids[6];
    }

    @Override
    public int getSlot7() {
        return ids[7];
    }

    @Override
    public int getSlot8() {
        return ids[8];
    }

    @Override
    public int getSlot9() {
        return ids[9];
    }

    @Override
    public int getSlot10() {
        return ids[10];
    }

    @Override
    public int getSlot11() {
        return ids[11];
    }

    @Override
    public int getSlot12() {
        return ids[12];
    }

    @Override
    public int getSlot13() {
        return ids[13];
    }

    @Override
    public int getSlot14() {
        // With FotaConfig's array, slot 14 gives the notification title id and every other slot
        // gives 0.
        return ids[14];
    }

    @Override
    public int getSlot15() {
        return ids[15];
    }

    @Override
    public int getSlot16() {
        return ids[16];
    }

    @Override
    public int getSlot17() {
        return ids[17];
    }

    @Override
    public int getSlot18() {
        return ids[18];
    }

    @Override
    public int getSlot19() {
        return ids[19];
    }
}
