package unnamed;

/** The branch of each ReportLabelType in the report marker painter (1 wind, 2 temperature, 3 amount, 4 none). */
public final class ReportTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ReportLabelType = {1, 2, 3, 4};

    private ReportTypeSwitchMap() {
    }
}
