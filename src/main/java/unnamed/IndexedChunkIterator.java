package unnamed;

public final class IndexedChunkIterator extends ConcurrentMapSegment
{

    public IndexedChunkIterator(GlobalStatsDao globalStatsDao, int i)
    {
        super(globalStatsDao, i);
    }
}
