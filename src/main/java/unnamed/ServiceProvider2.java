/*
 * Supplies a request queue, a session store and a settings result.
 */
package unnamed;

public interface ServiceProvider2
{
    AdRequestQueue getRequestQueue();

    AdRequestInfo getSessionStore();

    TaskResult getSettings();

}
