package unnamed;

/** Stand-in for the ads SDK's signal log of a load: its format, origin and agent. */
public final class AdSignalWriter {
    public int format;
    public int origin;
    public String agent;

    public void setFormat(int format) {
        this.format = format;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }
}
