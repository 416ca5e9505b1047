package unnamed;

import com.galtevia.api.ProductIdParser;
import com.galtevia.api.exception.GalteviaJSONParsingException;
import com.galtevia.data.GalteviaProduct;
import com.galtevia.data.Product;
import com.galtevia.data.ProductId;
import com.galtevia.data.Sku;

import java.util.ArrayList;
import java.util.List;

/**
 * The store products of one product line from the remote product settings
 * (PRODUCT_SETTINGS_ANDROID), as Skus: the built ProductIdParser's reading.
 */
public final class SkuParser {
    private SkuParser() {
    }

    public static List<Sku> parseSkus(String settings, GalteviaProduct tier) throws GalteviaJSONParsingException {
        ArrayList<Sku> skus = new ArrayList<>();
        for (ProductId id : ProductIdParser.parseProductIds(Product.valueOf(tier.name()), settings)) {
            skus.add(new Sku(id.getProductId(), id.getActive()));
        }
        return skus;
    }
}
