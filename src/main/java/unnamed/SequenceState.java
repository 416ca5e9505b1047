package unnamed;

import com.galtevia.common.view.TooltipHelper$TooltipConfig;

import java.util.List;

/**
 * The map hints' tooltip sequence (TooltipSequenceObserver): the tooltips shown one after another,
 * and whether the sequence was stopped (the map paused).
 */
public final class SequenceState {
    public List<TooltipHelper$TooltipConfig> configs;
    public boolean stopped;
}
