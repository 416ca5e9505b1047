/*
 * Bottom-sheet dialog that shows four forecast-map texts passed in its argument bundle. onCreate
 * copies the strings into fields and reports an error through ErrorReporter for the first key that
 * is missing. onCreateView inflates the layout. onViewCreated writes the fields into four
 * TextViews and wires the close button, and onStart sizes the sheet. The fields must be filled
 * before onViewCreated runs, since a null field there ends in ArgumentChecks.throwUninitialized.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.studioeleven.galtevia.R;

public final class ForecastInfoMapDialog extends BottomSheetDialogFragment
{
	public String parameterText;
	public String modelText;
	public String updatedAtText;
	public String nextUpdateText;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requireArguments throws IllegalStateException when the fragment was created without an
		// arguments bundle.
		Bundle arguments = requireArguments();
		arguments.getClass();
		// Keys are checked in a fixed order. At the first missing key, its error is reported and
		// the method returns without reading later keys, so those fields stay null.
		String parameterText = arguments.getString("forecast-map-info-dialog/parameter-text");
		if (parameterText != null)
		{
			this.parameterText = parameterText;
			String modelText = arguments.getString("forecast-map-info-dialog/model-text");
			if (modelText != null)
			{
				this.modelText = modelText;
				String updatedAtText = arguments.getString("forecast-map-info-dialog/updated-at-text");
				if (updatedAtText != null)
				{
					this.updatedAtText = updatedAtText;
					String nextUpdateText = arguments.getString("forecast-map-info-dialog/next-update-text");
					if (nextUpdateText != null)
					{
						this.nextUpdateText = nextUpdateText;
						return;
					}
					ErrorReporter.illegalState("No next update text given");
					return;
				}
				ErrorReporter.illegalState("No update time text given");
				return;
			}
			ErrorReporter.illegalState("No model text given");
			return;
		}
		ErrorReporter.illegalState("No parameter text given");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		inflater.getClass();
		// attachToRoot is false because the fragment adds the returned view to the container
		// itself.
		View view = inflater.inflate(R.layout.fragment_dialog_forecast_info_map, container, false);
		view.getClass();
		return view;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		// getView is null when onCreateView returned no view; in that case the sheet settings are
		// skipped.
		View view = getView();
		if (view != null)
		{
			ViewParent parent = view.getParent();
			parent.getClass();
			// The behavior belongs to the parent container, not the inflated view.
			// BottomSheetBehavior.from throws IllegalArgumentException if that parent has no
			// BottomSheetBehavior in its layout params.
			BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);
			// In the half-expanded state the sheet covers 70% of the parent's height.
			behavior.setHalfExpandedRatio(0.7f);
			// The width limit is 640 dp in pixels, for example 1280 px at density 2.0, truncated
			// by the int cast.
			behavior.setMaxWidth((int) (640 * Resources.getSystem().getDisplayMetrics().density));
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		view.getClass();
		TextView parameterView = (TextView) view.findViewById(R.id.textview_map_parameter);
		// Each text is read back from its field. A null field means onCreate stopped early for
		// that key, and the method ends in throwUninitialized naming it.
		String parameterText = this.parameterText;
		if (parameterText != null)
		{
			parameterView.setText(parameterText);
			TextView modelView = (TextView) view.findViewById(R.id.textview_map_model);
			String modelText = this.modelText;
			if (modelText != null)
			{
				modelView.setText(modelText);
				TextView updatedAtView = (TextView) view.findViewById(R.id.textview_map_updated_at);
				String updatedAtText = this.updatedAtText;
				if (updatedAtText != null)
				{
					updatedAtView.setText(updatedAtText);
					TextView nextUpdateView = (TextView) view.findViewById(R.id.textview_map_next_update);
					String nextUpdateText = this.nextUpdateText;
					if (nextUpdateText != null)
					{
						nextUpdateView.setText(nextUpdateText);
						((ImageButton) view.findViewById(R.id.button_close)).setOnClickListener(new ClickDispatcher(this, (byte) 7));
						return;
					}
					// The throw null after this call ends the method if throwUninitialized ever
					// returns.
					ArgumentChecks.throwUninitialized("nextUpdateText");
					throw null;
				}
				ArgumentChecks.throwUninitialized("updatedAtText");
				throw null;
			}
			ArgumentChecks.throwUninitialized("modelText");
			throw null;
		}
		ArgumentChecks.throwUninitialized("parameterText");
		throw null;
	}
}
