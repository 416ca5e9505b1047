/* Stand-in for a DVB colour lookup table definition (ExoPlayer's DvbParser.ClutDefinition) of the ExoPlayer copy inside the ads SDK. */
package unnamed;

public final class ClutSpec {
    public final int id;
    public final int[] clutEntries2Bit;
    public final int[] clutEntries4Bit;
    public final int[] clutEntries8Bit;

    public ClutSpec(int id, int[] clutEntries2Bit, int[] clutEntries4Bit, int[] clutEntries8Bit) {
        this.id = id;
        this.clutEntries2Bit = clutEntries2Bit;
        this.clutEntries4Bit = clutEntries4Bit;
        this.clutEntries8Bit = clutEntries8Bit;
    }
}
