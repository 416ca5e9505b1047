package app.map.controller

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.galtevia.api.OkHttpApiClient
import com.galtevia.data.NorteVioModelData
import com.galtevia.data.ParameterType
import com.galtevia.data.maps.DataTile
import com.galtevia.data.maps.IDataTile
import com.galtevia.data.maps.TileNumber
import com.galtevia.forecast.map.data.OverlayParameterType
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import okhttp3.Request
import timber.log.Timber
import unnamed.ApiClient
import unnamed.TileLayerFactory
import java.io.ByteArrayOutputStream
import java.util.Locale
import kotlin.math.sqrt

/** One forecast layer: a model run, the parameter drawn and the forecast time (UTC millis). */
data class LayerRequest(val model: NorteVioModelData, val parameter: OverlayParameterType, val horizon: Long) {
    /** The hour after the model's base time that the data tiles are named by. */
    val hour: Int
        get() = model.getHorizonOffset(model.alignHorizon(horizon))
}

/**
 * The tiles of a forecast layer: each map tile is drawn from the server's data tile of the
 * model, parameter and hour (at the model's deepest data zoom at most), its values coloured on
 * the parameter's colour scale.
 */
class ForecastTileProvider(val request: LayerRequest, private val apiClient: ApiClient) : TileProvider {

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val model = request.model
        val type = request.parameter.parameterType ?: return TileProvider.NO_TILE
        val parameter = model.getParameter(type) ?: return TileProvider.NO_TILE
        val dataZoom = zoom.coerceAtMost(model.maxDataZoom).coerceAtLeast(model.minDataZoom)
        val shift = (zoom - dataZoom).coerceAtLeast(0)
        val dataTileNumber = TileNumber(dataZoom, x shr shift, y shr shift)
        val url = model.urlTemplate
            .replace("{model}", model.forecastModel.name.lowercase(Locale.US))
            .replace("{param}", type.name.lowercase(Locale.US))
            .replace("{version}", parameter.version.toString())
            .replace("{hour}", request.hour.toString())
            .replace("{z}", dataTileNumber.zoom.toString())
            .replace("{x}", dataTileNumber.x.toString())
            .replace("{y}", dataTileNumber.y.toString())
            .replace("{suffix}", parameter.fileSuffix)
        val bitmap = try {
            (apiClient as OkHttpApiClient).client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val bytes = response.body.bytes()
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
        } catch (e: Exception) {
            Timber.w(e, "forecast tile %s", url)
            return null
        } ?: return null
        val dataTile = DataTile(bitmap, dataTileNumber, type, null)
        val out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(SIZE * SIZE)
        val result = IDataTile.UVWResult()
        for (py in 0 until SIZE) {
            for (px in 0 until SIZE) {
                dataTile.getUVWValue((x * SIZE + px).toDouble(), (y * SIZE + py).toDouble(), zoom, result)
                pixels[py * SIZE + px] = if (result.isValid) colorOf(type, result) else 0
            }
        }
        out.setPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE)
        val png = ByteArrayOutputStream()
        out.compress(Bitmap.CompressFormat.PNG, 100, png)
        return Tile(SIZE, SIZE, png.toByteArray())
    }

    private val colors = TileLayerFactory.forType(request.parameter, false)

    private fun colorOf(type: ParameterType, uvw: IDataTile.UVWResult): Int = when (type) {
        ParameterType.WINDGUSTS -> {
            // gusts are the w value, the wind the length of (u, v); the scale is in knots
            val metersPerSecond = if (request.parameter == OverlayParameterType.GUSTS) uvw.w.toDouble()
            else sqrt((uvw.u * uvw.u + uvw.v * uvw.v).toDouble())
            colors.map((metersPerSecond * 1.943844).toFloat())
        }
        ParameterType.TEMPERATURE -> colors.map(uvw.u + 273.15f)
        ParameterType.RAINSNOW -> if (uvw.u <= 0f) 0 else colors.map(uvw.u)
    }

    companion object {
        const val SIZE = 256
    }
}
