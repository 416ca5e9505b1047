/*
 * Calls the app's SearchService box search directly against a StandInServer and checks both the
 * spot list it returns and its caching. setUp starts the server and points AppConfig.current at it
 * before it fetches the service from the application's component.
 */
package com.galtevia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtevia.app.GalteviaApplication;
import com.galtevia.api.data.BoundingBoxSearchResult;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.Position;
import com.galtevia.data.Spot;
import com.galtevia.data.ZoomBoundingBox;
import com.galtevia.service.SearchService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.AppConfig;

/** The map box search of the app's search service against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SpotBoxSearchTest {
    private final StandInServer server = new StandInServer();
    private SearchService search;

    @Before
    public void setUp() throws Exception {
        server.start(0);
        AppConfig.current = new AppConfig(server.baseUrl());
        search = ((GalteviaApplication) RuntimeEnvironment.getApplication()).component.searchServiceProvider.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs one box search synchronously with blockingGet and returns the spot names in the order
     * the result lists them.
     */
    private List<String> names(ZoomBoundingBox box) {
        ApiResult<BoundingBoxSearchResult> result = search.searchBoundingBox(box).blockingGet();
        List<String> names = new ArrayList<>();
        for (Spot spot : result.getData().getSpots()) {
            names.add(spot.getName());
        }
        return names;
    }

    @Test
    public void findsTheSpotsInTheBoxAndAnswersASmallerBoxFromTheCache() {
        // Lake Garda
        List<String> garda = names(new ZoomBoundingBox(new Position(45.6, 10.6), new Position(45.95, 10.95), 10, false));
        // Order matters here: assertEquals on lists compares them position by position.
        assertEquals(List.of("Torbole", "Malcesine", "Campione del Garda"), garda);
        // The request count after the first search is the baseline. The second box at the same
        // zoom, 10, lies wholly inside the first: latitude 45.85–45.9 falls within 45.6–45.95, and
        // longitude 10.8–10.9 falls within 10.6–10.95. The same names with an unchanged count
        // therefore show that the cache answered.
        int requests = server.received().size();
        // a box inside it at the same zoom: no new request
        assertEquals(garda, names(new ZoomBoundingBox(new Position(45.85, 10.8), new Position(45.9, 10.9), 10, false)));
        assertEquals(requests, server.received().size());
    }

    @Test
    public void anAnswerThatIsNotJsonGivesAResultWithTheParsingError() {
        // 204: an empty body
        server.failNext("v2/search/boundingbox", 204, null, 0);
        ApiResult<BoundingBoxSearchResult> result = search.searchBoundingBox(
                new ZoomBoundingBox(new Position(45.6, 10.6), new Position(45.95, 10.95), 10, false)).blockingGet();
        assertTrue(result.getException() instanceof GalteviaJSONParsingException);
    }
}
