/*
 * Holds a fixed array of twelve handler objects and a large block of public int slots; each
 * handler is built with this table as its first argument. The constructor byte picks one of two
 * families: 1 builds FieldHandler-based objects, and any other value builds SlotHandler-based
 * ones. Both arrays share a layout: a byte 0 lead handler, six family-specific handlers, then
 * lead, middle and tail handlers for byte 1, followed by middle and tail handlers for byte 0.
 */
package unnamed;

public final class HandlerTable {
    /**
     * Assigned once in the constructor. Its runtime type is FieldHandler[] or SlotHandler[], so
     * storing an object of another type into it throws ArrayStoreException, even though the field
     * is declared Object[].
     */
    public final Object[] handlers;
    /**
     * The constructor sets none of the int slots, so each starts at 0 until code holding this
     * table writes it. Groups A through J each have a base field plus 0, 1 and 2 variants.
     */
    public int slotA;
    public int slotA0;
    public int slotA1;
    public int slotA2;
    public int slotB;
    public int slotB0;
    public int slotB1;
    public int slotB2;
    public int slotC;
    public int slotC0;
    public int slotC1;
    public int slotC2;
    public int slotD;
    public int slotD0;
    public int slotD1;
    public int slotD2;
    public int slotE;
    public int slotE0;
    public int slotE1;
    public int slotE2;
    public int slotF;
    public int slotF0;
    public int slotF1;
    public int slotF2;
    public int slotG;
    public int slotG0;
    public int slotG1;
    public int slotG2;
    public int slotH;
    public int slotH0;
    public int slotH1;
    public int slotH2;
    public int slotI;
    public int slotI0;
    public int slotI1;
    public int slotI2;
    public int slotJ;
    public int slotJ0;
    public int slotJ1;
    public int slotJ2;
    /**
     * From K through Z the groups shrink to three fields each, with no 2 variant.
     */
    public int slotK;
    public int slotK0;
    public int slotK1;
    public int slotL;
    public int slotL0;
    public int slotL1;
    public int slotM;
    public int slotM0;
    public int slotM1;
    public int slotN;
    public int slotN0;
    public int slotN1;
    public int slotO;
    public int slotO0;
    public int slotO1;
    public int slotP;
    public int slotP0;
    public int slotP1;
    public int slotQ;
    public int slotQ0;
    public int slotQ1;
    public int slotR;
    public int slotR0;
    public int slotR1;
    public int slotS;
    public int slotS0;
    public int slotS1;
    public int slotT;
    public int slotT0;
    public int slotT1;
    public int slotU;
    public int slotU0;
    public int slotU1;
    public int slotV;
    public int slotV0;
    public int slotV1;
    public int slotW;
    public int slotW0;
    public int slotW1;
    public int slotX;
    public int slotX0;
    public int slotX1;
    public int slotY;
    public int slotY0;
    public int slotY1;
    public int slotZ;
    public int slotZ0;
    public int slotZ1;
    /**
     * The u-suffixed groups go back to four fields each, which gives 192 int slots in the whole
     * table.
     */
    public int slotAu;
    public int slotAu0;
    public int slotAu1;
    public int slotAu2;
    public int slotBu;
    public int slotBu0;
    public int slotBu1;
    public int slotBu2;
    public int slotCu;
    public int slotCu0;
    public int slotCu1;
    public int slotCu2;
    public int slotDu;
    public int slotDu0;
    public int slotDu1;
    public int slotDu2;
    public int slotEu;
    public int slotEu0;
    public int slotEu1;
    public int slotEu2;
    public int slotFu;
    public int slotFu0;
    public int slotFu1;
    public int slotFu2;
    public int slotGu;
    public int slotGu0;
    public int slotGu1;
    public int slotGu2;
    public int slotHu;
    public int slotHu0;
    public int slotHu1;
    public int slotHu2;
    public int slotIu;
    public int slotIu0;
    public int slotIu1;
    public int slotIu2;
    public int slotJu;
    public int slotJu0;
    public int slotJu1;
    public int slotJu2;
    public int slotKu;
    public int slotKu0;
    public int slotKu1;
    public int slotKu2;
    public int slotLu;
    public int slotLu0;
    public int slotLu1;
    public int slotLu2;
    public int slotMu;
    public int slotMu0;
    public int slotMu1;
    public int slotMu2;
    public int slotNu;
    public int slotNu0;
    public int slotNu1;
    public int slotNu2;
    public int slotOu;
    public int slotOu0;
    public int slotOu1;
    public int slotOu2;
    public int slotPu;
    public int slotPu0;
    public int slotPu1;
    public int slotPu2;
    public int slotQu;
    public int slotQu0;
    public int slotQu1;
    public int slotQu2;
    public int slotRu;
    public int slotRu0;
    public int slotRu1;
    public int slotRu2;
    public int slotSu;
    public int slotSu0;
    public int slotSu1;
    public int slotSu2;
    public int slotTu;
    public int slotTu0;
    public int slotTu1;
    public int slotTu2;
    public int slotUu;
    public int slotUu0;
    public int slotUu1;
    public int slotUu2;
    public int slotVu;
    public int slotVu0;
    public int slotVu1;
    public int slotVu2;
    public int slotWu;
    public int slotWu0;
    public int slotWu1;
    public int slotWu2;
    public int slotXu;
    public int slotXu0;
    public int slotXu1;
    public int slotXu2;
    public int slotYu;
    public int slotYu0;
    public int slotYu1;
    public int slotYu2;
    public int slotZu;
    public int slotZu0;
    public int slotZu1;
    public int slotZu2;

    public HandlerTable(byte variant) {
        // Only the byte 1 selects the FieldHandler family; 0 and every other value fall to the
        // default SlotHandler family.
        switch (variant) {
            case 1:
                // The handler constructors receive this before the array is assigned, so during
                // their own construction the table's handlers field is still null.
                this.handlers = new FieldHandler[]{
                        new LeadFieldHandler(this, (byte) 0),
                        new FieldCallback(this, (byte) 6),
                        new SharedHandler(this, (byte) 29),
                        new FieldObserver(this),
                        new SharedCallback(this, (byte) 28),
                        new FieldListener(this),
                        new FieldWatcher(this, (byte) 26),
                        new LeadFieldHandler(this, (byte) 1),
                        new MiddleFieldHandler(this, (byte) 1),
                        new TailFieldHandler(this, (byte) 1),
                        new MiddleFieldHandler(this, (byte) 0),
                        new TailFieldHandler(this, (byte) 0),
                };
                break;
            default:
                // Indexes 7 to 11 mirror the FieldHandler layout: lead, middle and tail for byte
                // 1, then middle and tail for byte 0. Index 0 holds the byte 0 lead handler.
                this.handlers = new SlotHandler[]{
                        new LeadSlotHandler(this, (byte) 0),
                        new TableCallback(this, (byte) 12),
                        new TaggedHolder3(this, (byte) 18),
                        new CompletionEvent(this, (byte) 19),
                        new SharedHandler(this, (byte) 12),
                        new TableObserver(this, (byte) 11),
                        new SharedCallback(this, (byte) 13),
                        new LeadSlotHandler(this, (byte) 1),
                        new MiddleSlotHandler(this, (byte) 1),
                        new TailSlotHandler(this, (byte) 1),
                        new MiddleSlotHandler(this, (byte) 0),
                        new TailSlotHandler(this, (byte) 0),
                };
                break;
        }
    }
}
