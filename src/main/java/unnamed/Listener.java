/*
 * Listener contract in which only reset must be implemented; attach and onChanged default to doing
 * nothing, and getFlags defaults to 0.
 */
package unnamed;

public
interface Listener
{

    default void attach( Object dispatcher )
    {}

    default int getFlags()
    {
        return 0;
    }

    default void onChanged( int objectType, long objectId )
    {}

    void reset();

}
