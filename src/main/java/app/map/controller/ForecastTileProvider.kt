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

    /**
     * The layer's value at a place (from the data tile holding it at the model's deepest data
     * zoom), null where there is none: knots for wind and gusts, degrees Celsius, mm of rain.
     */
    fun valueAt(latitude: Double, longitude: Double): Float? {
        val type = request.parameter.parameterType ?: return null
        val zoom = request.model.maxDataZoom
        val (px, py) = worldPixel(latitude, longitude, zoom)
        val tile = dataTileAtPixel(type, zoom, px, py) ?: return null
        val result = IDataTile.UVWResult()
        tile.getUVWValue(px, py, zoom, result)
        if (!result.isValid) return null
        return when (type) {
            ParameterType.WINDGUSTS -> ((if (request.parameter == OverlayParameterType.GUSTS) result.w.toDouble()
                else sqrt((result.u * result.u + result.v * result.v).toDouble())) * 1.943844).toFloat()
            ParameterType.TEMPERATURE -> result.u
            ParameterType.RAINSNOW -> result.u
        }
    }

    /**
     * The decoded data tile (at the model's deepest data zoom) holding a place, null where there is
     * none; loads over the network, so not on the main thread.
     */
    fun dataTileAt(latitude: Double, longitude: Double): IDataTile? {
        val type = request.parameter.parameterType ?: return null
        val zoom = request.model.maxDataZoom
        val (px, py) = worldPixel(latitude, longitude, zoom)
        return dataTileAtPixel(type, zoom, px, py)
    }

    /** A place's pixel on the Mercator world at a zoom (256-pixel tiles). */
    private fun worldPixel(latitude: Double, longitude: Double, zoom: Int): Pair<Double, Double> {
        val worldPixels = 256.0 * (1 shl zoom)
        val sinLat = Math.sin(Math.toRadians(latitude))
        return Pair((longitude + 180.0) / 360.0 * worldPixels,
            (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldPixels)
    }

    /** The decoded data tile holding a world pixel at a zoom, null where there is none. */
    private fun dataTileAtPixel(type: ParameterType, zoom: Int, px: Double, py: Double): DataTile? {
        val tileNumber = TileNumber(zoom, (px / 256).toInt(), (py / 256).toInt())
        val bitmap = dataTile(request.model, type, tileNumber) ?: return null
        return DataTile(bitmap, tileNumber, type, null)
    }

    /** The server's data tile of the layer's model, parameter and hour, decoded. */
    private fun dataTile(model: NorteVioModelData, type: ParameterType, dataTileNumber: TileNumber): Bitmap? =
        fetchDataTile(apiClient, model, type, request.hour, dataTileNumber)

    override fun getTile(x: Int, y: Int, zoom: Int): Tile? {
        val model = request.model
        val type = request.parameter.parameterType ?: return TileProvider.NO_TILE
        if (model.getParameter(type) == null) return TileProvider.NO_TILE
        val dataZoom = zoom.coerceAtMost(model.maxDataZoom).coerceAtLeast(model.minDataZoom)
        val shift = (zoom - dataZoom).coerceAtLeast(0)
        // Below the model's data zooms a map tile spans side × side data tiles, read at dataZoom.
        val up = (dataZoom - zoom).coerceAtLeast(0)
        val side = 1 shl up
        val dataTiles = Array(side * side) { i ->
            val number = TileNumber(dataZoom, ((x shr shift) shl up) + i % side, ((y shr shift) shl up) + i / side)
            dataTile(model, type, number)?.let { DataTile(it, number, type, null) }
        }
        if (up == 0 && dataTiles[0] == null) return null
        val out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val pixels = IntArray(SIZE * SIZE)
        val result = IDataTile.UVWResult()
        for (py in 0 until SIZE) {
            for (px in 0 until SIZE) {
                val tile = dataTiles[(py shl up) / SIZE * side + (px shl up) / SIZE]
                tile?.getUVWValue(((x * SIZE + px) shl up).toDouble(), ((y * SIZE + py) shl up).toDouble(), zoom + up, result)
                pixels[py * SIZE + px] = if (tile != null && result.isValid) colorOf(type, result) else 0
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

        /**
         * The server's data tile of a model, parameter and hour (hours after the model's base
         * time), decoded; null where there is none. Loads over the network: not on the main thread.
         */
        @JvmStatic
        fun fetchDataTile(apiClient: ApiClient, model: NorteVioModelData, type: ParameterType, hour: Int, dataTileNumber: TileNumber): Bitmap? {
            val parameter = model.getParameter(type) ?: return null
            val url = model.urlTemplate
                .replace("{model}", model.forecastModel.name.lowercase(Locale.US))
                .replace("{param}", type.name.lowercase(Locale.US))
                .replace("{version}", parameter.version.toString())
                .replace("{hour}", hour.toString())
                .replace("{z}", dataTileNumber.zoom.toString())
                .replace("{x}", dataTileNumber.x.toString())
                .replace("{y}", dataTileNumber.y.toString())
                .replace("{suffix}", parameter.fileSuffix)
            return try {
                (apiClient as OkHttpApiClient).client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return null
                    val bytes = response.body.bytes()
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }
            } catch (e: Exception) {
                Timber.w(e, "forecast tile %s", url)
                null
            }
        }
    }
}
