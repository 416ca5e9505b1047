package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtevia.api.exception.GalteviaHTTPException;
import com.galtevia.api.exception.GalteviaWrongAssociatedUserException;
import com.galtevia.data.ApiResult;
import com.galtevia.data.ApiTimeData;
import com.galtevia.data.HttpResponse;
import com.galtevia.data.Product;
import com.galtevia.data.ValidationResult;
import com.galtevia.data.user.UserInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The answer to a purchase validation: a 400 or 409 body read as a result, a 403 naming the owner, else an HTTP error. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseValidationMapperTest {
    private static ApiResult<?> map(int code, String body) {
        return (ApiResult<?>) new LoginTosBinder((byte) 17).apply(new ApiResult<>(new ApiTimeData(), new HttpResponse(body, code), null));
    }

    @Test
    public void mapsTheAnswer() {
        ValidationResult result = (ValidationResult) map(409, "{\"valid\":true,\"product\":\"plus\",\"subscriptionEnabled\":true,"
                + "\"previousOwner\":{\"email\":\"a@b.c\",\"providerId\":\"p1\"}}").getData();
        assertTrue(result.isValid());
        assertEquals(Product.PLUS, result.getProduct());
        assertEquals(new UserInformation("a@b.c", "p1"), result.getPreviousOwner());

        GalteviaWrongAssociatedUserException owner = (GalteviaWrongAssociatedUserException) map(403,
                "{\"payload\":{\"subscription_user\":{\"user\":{\"pid\":\"u2\",\"email\":\"x@y.z\"}}}}").getException();
        assertEquals("u2", owner.getProviderId());

        assertFalse(((ValidationResult) map(400, "{\"valid\":false}").getData()).isValid());

        ApiResult<?> failed = map(404, "{}");
        assertEquals(null, failed.getData());
        assertEquals(404, ((GalteviaHTTPException) failed.getException()).getHttpStatusCode());
    }
}
