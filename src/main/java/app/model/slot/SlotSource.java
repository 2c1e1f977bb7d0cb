/*
 * Exposes twenty integer slot values, numbered 0 to 19, through one getter each, with
 * implementations supplying the values.
 */
package app.model.slot;

public interface SlotSource {
    int getSlot0();

    int getSlot1();

    int getSlot10();

    int getSlot11();

    int getSlot12();

    int getSlot13();

    int getSlot14();

    int getSlot15();

    int getSlot16();

    int getSlot17();

    int getSlot18();

    int getSlot19();

    int getSlot2();

    int getSlot3();

    int getSlot4();

    int getSlot5();

    int getSlot6();

    int getSlot7();

    int getSlot8();

    int getSlot9();
}
