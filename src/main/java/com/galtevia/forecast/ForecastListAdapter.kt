/*
 * Maps a list of row items onto RecyclerView views and keeps the display in step with new lists by
 * diffing them. Each item's view type picks its layout in onCreateViewHolder, and its subclass
 * picks its binding in onBindViewHolder. The same stable id serves both RecyclerView and the
 * diff's identity test. Hour rows are formatted with the shared formatter and one reused Calendar
 * in the spot's time zone, and the display settings come from casting the preferences to
 * AppPreferences.
 */
package com.galtevia.forecast

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.R
import com.galtevia.data.ApiTimeData
import com.galtevia.data.ForecastModel
import com.galtevia.data.Spot
import com.galtevia.data.WeatherData
import com.galtevia.units.WindDirection
import unnamed.AnalyticsTracker
import unnamed.AppPreferences
import unnamed.UnitFormatter
import unnamed.WindDataSource

import java.util.Calendar
import java.util.Objects

/**
 * The rows of a spot's forecast list: a header for each day (view type 0), the forecast hours of
 * the day (1), and when the forecast was made (5). The rows are given as a whole
 * ([ForecastItemsBuilder]); speeds, directions and temperatures show in the units of the settings.
 */
class ForecastListAdapter(
	val context: Context,
	val spot: Spot,
	val fragment: FragmentSpotForecastList,
	val forecastModel: ForecastModel,
	val preferences: WindDataSource,
	val analytics: AnalyticsTracker,
	val rowListener: ForecastRowListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * The base id hashes the day and the view type, so each day header gets one id per day.
	 * Objects.hash returns an Int, which is widened to Long.
	 */
	sealed class ListItem(val viewType: Int, open val dayOfYear: Int?) {
		open fun getStableId(): Long {
			return Objects.hash(dayOfYear, viewType).toLong()
		}
	}

	/**
	 * Hour rows hash the UTC timestamp instead of the day, so the hours of one day get separate
	 * ids. Here dayOfYear is never null.
	 */
	data class ForecastListItem(val weatherData: WeatherData, val showAlert: Boolean, override val dayOfYear: Int) : ListItem(1, dayOfYear) {
		override fun getStableId(): Long {
			return Objects.hash(weatherData.dateUTC, viewType).toLong()
		}
	}

	/**
	 * Its dayOfYear is null, so its id is the same on every list and findPositionOfItem never
	 * matches it.
	 */
	data class UpdateInfoListItem(val apiTimeData: ApiTimeData?) : ListItem(5, null)

	/** The header of a day: its name, the sticky header shows it while the day is at the top. */
	data class DayListItem(override val dayOfYear: Int, val title: String) : ListItem(0, dayOfYear)

	/**
	 * The differ computes changes off the main thread and posts them to this adapter. Rows are the
	 * same row when their stable ids match. Contents are compared with the items' equals, which
	 * the data classes derive from their properties, so a changed showAlert or weather value
	 * rebinds the row.
	 */
	val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<ListItem>() {
		override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.getStableId() == newItem.getStableId()

		override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
	})

	/**
	 * Built once from the preferences. Because it is a var it can be replaced, and rows already
	 * shown keep their old text until they are bound again.
	 */
	var formatter = UnitFormatter(context, preferences)
	/**
	 * Reused by every bindHour call, so the hour shown is the hour at the spot and not on the
	 * device.
	 */
	private val calendar = Calendar.getInstance(spot.timeZone)

	init {
		// RecyclerView throws if this is switched after observers are registered, so it is done at
		// construction.
		setHasStableIds(true)
	}

	override fun getItemCount(): Int = differ.currentList.size

	override fun getItemViewType(position: Int): Int = differ.currentList[position].viewType

	override fun getItemId(position: Int): Long = differ.currentList[position].getStableId()

	/** The position of the header of a day of the year, or -1 when the list has no such day. */
	fun findPositionOfItem(dayOfYear: Int): Int =
		differ.currentList.indexOfFirst { it.viewType == 0 && it.dayOfYear == dayOfYear }

	/**
	 * Any view type other than 0 or 1 gets the update-info layout. The holder keeps no view
	 * references, so every bind looks its views up again.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val layout = when (viewType) {
			0 -> R.layout.listitem_forecast_day
			1 -> R.layout.listitem_forecast_hour
			else -> R.layout.listitem_forecast_update_info
		}
		return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val view = holder.itemView
		// Day and update-info layouts must have a TextView as their root view, because of the
		// casts below.
		when (val item = differ.currentList[position]) {
			is DayListItem -> (view as TextView).text = item.title
			is ForecastListItem -> bindHour(view, item)
			is UpdateInfoListItem -> {
				// A missing time record and a zero timestamp both leave the row's text empty.
				val time = item.apiTimeData?.lastModified ?: 0L
				(view as TextView).text = if (time > 0L) {
					// The time is formatted in the device's 12 or 24 hour style and default time
					// zone, not in the spot's zone.
					context.getString(R.string.forecast_update_info, DateFormat.getTimeFormat(context).format(time))
				} else {
					""
				}
			}
		}
	}

	private fun bindHour(view: View, item: ForecastListItem) {
		val weatherData = item.weatherData
		// A reading at 07:30 at the spot gives hour 7, which is shown as "07", a hair space, and
		// "h".
		calendar.timeInMillis = weatherData.dateUTC
		val hour = calendar.get(Calendar.HOUR_OF_DAY)
		view.findViewById<TextView>(R.id.hours_text_view).text = String.format("%02d\u200Ah", hour)
		// Throws ClassCastException unless the WindDataSource passed in is an AppPreferences.
		val settings = preferences as AppPreferences
		val arrow = view.findViewById<ImageView>(R.id.wind_direction_image_view)
		val direction = weatherData.windDirection
		// The arrow points where the wind goes: the heading plus 180 degrees.
		if (settings.windDirection == WindDirection.ARROW || settings.showLabelsArrows) {
			// A direction outside 0..360 hides the arrow but keeps its space. For example, 90
			// gives a rotation of 270.
			arrow.visibility = if (direction in 0..360) View.VISIBLE else View.INVISIBLE
			arrow.rotation = (direction + 180).toFloat()
		} else {
			// GONE also drops the arrow's space from the row.
			arrow.visibility = View.GONE
		}
		val directionText = view.findViewById<TextView>(R.id.wind_direction_text_view_degree)
		if (settings.windDirection != WindDirection.ARROW) {
			directionText.visibility = View.VISIBLE
			// Every mode except arrow-only shows the text. A null result from the formatter shows
			// nothing.
			directionText.text = formatter.formatWindDirection(direction, formatter.windDirection) ?: ""
		} else {
			directionText.visibility = View.GONE
		}
		// A NaN speed is passed as null so the formatter can treat it as missing.
		view.findViewById<TextView>(R.id.wind_speed_text_view).text = formatter.formatSpeed(weatherData.windSpeed.takeUnless { it.isNaN() }, false)
		view.findViewById<TextView>(R.id.gusts_speed_text_view).text =
			if (weatherData.gustsSpeed.isNaN()) "" else context.getString(R.string.generic_max_template, formatter.formatSpeed(weatherData.gustsSpeed, false))
		val temperature = formatter.formatTemperature(weatherData.airTemperature.takeUnless { it.isNaN() }, false)
		// The degree sign is added only when the formatter returned some text.
		view.findViewById<TextView>(R.id.temperature_text_view).text = if (temperature.isEmpty()) "" else "$temperature°"
		// Hours of a wind alert of the user stand out.
		view.findViewById<View>(R.id.hours_text_view).setBackgroundResource(
			if (item.showAlert) R.drawable.background_forecast_time_alert else R.drawable.background_forecast_time
		)
		// The listener is set again on each bind, so a recycled view always reports the item it
		// now shows.
		view.setOnClickListener { rowListener.onRowClick(item) }
	}
}
