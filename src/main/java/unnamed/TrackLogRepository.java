package unnamed;

/** The track logs: their DAO and the helper that hands the DAO's answers on (TaskDispatcher2's default apply). */
public final class TrackLogRepository {
    public final CoreHelper helper;
    public final TrackLogDao trackLogDao;

    public TrackLogRepository(CoreHelper helper, TrackLogDao trackLogDao) {
        this.helper = helper;
        this.trackLogDao = trackLogDao;
    }
}
