/*
 * Runnable that updates the camera position of a FragmentNorteVio's map fragment. Action 0 passes
 * true and any other action passes false. mapFragment is read when run executes, and if it is null
 * then nothing happens.
 */
package unnamed;

import com.galtevia.spot.map.FragmentNorteVio;

public final class NorteVioToggler implements Runnable {
    public final byte action;
    public final FragmentNorteVio fragment;

    public NorteVioToggler(FragmentNorteVio fragmentNorteVio, byte action) {
        this.action = action;
        this.fragment = fragmentNorteVio;
    }

    @Override
    public final void run() {
        byte action = this.action;
        FragmentNorteVio fragmentNorteVio = this.fragment;
        switch (action) {
            case 0:
                WindMapFragment windMapFragment = fragmentNorteVio.mapFragment;
                if (windMapFragment == null) {
                    return;
                }
                windMapFragment.updateCameraPosition(true);
                return;
            default:
                WindMapFragment currentMapFragment = fragmentNorteVio.mapFragment;
                if (currentMapFragment == null) {
                    return;
                }
                currentMapFragment.updateCameraPosition(false);
                return;
        }
    }
}
