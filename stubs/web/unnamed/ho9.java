/*
 * Stand-in for the ads SDK's ad overlay listener (play-services-ads is not served; R8 names kept
 * for its callers): the overlay's lifecycle and close callbacks.
 */
package unnamed;

public interface ho9 {

    void J0();

    void L1();

    void Y();

    void j1();

    void j2(int reason);

    void l0();

    void o0();

    void o3();

    void w0();

    void y1();

    void zzh();
}
