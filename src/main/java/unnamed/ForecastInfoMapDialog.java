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
	public final void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		Bundle requireArguments = requireArguments();
		requireArguments.getClass();
		String string = requireArguments.getString("forecast-map-info-dialog/parameter-text");
		if (string != null)
		{
			this.parameterText = string;
			String string2 = requireArguments.getString("forecast-map-info-dialog/model-text");
			if (string2 != null)
			{
				this.modelText = string2;
				String string3 = requireArguments.getString("forecast-map-info-dialog/updated-at-text");
				if (string3 != null)
				{
					this.updatedAtText = string3;
					String string4 = requireArguments.getString("forecast-map-info-dialog/next-update-text");
					if (string4 != null)
					{
						this.nextUpdateText = string4;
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
		View inflate = inflater.inflate(R.layout.fragment_dialog_forecast_info_map, container, false);
		inflate.getClass();
		return inflate;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		View view = getView();
		if (view != null)
		{
			ViewParent parent = view.getParent();
			parent.getClass();
			BottomSheetBehavior behavior = BottomSheetBehavior.from((View) parent);
			behavior.setHalfExpandedRatio(0.7f);
			behavior.setMaxWidth((int) (640 * Resources.getSystem().getDisplayMetrics().density));
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle)
	{
		view.getClass();
		TextView textView = (TextView) view.findViewById(R.id.textview_map_parameter);
		String str = this.parameterText;
		if (str != null)
		{
			textView.setText(str);
			TextView textView2 = (TextView) view.findViewById(R.id.textview_map_model);
			String str2 = this.modelText;
			if (str2 != null)
			{
				textView2.setText(str2);
				TextView textView3 = (TextView) view.findViewById(R.id.textview_map_updated_at);
				String str3 = this.updatedAtText;
				if (str3 != null)
				{
					textView3.setText(str3);
					TextView textView4 = (TextView) view.findViewById(R.id.textview_map_next_update);
					String str4 = this.nextUpdateText;
					if (str4 != null)
					{
						textView4.setText(str4);
						((ImageButton) view.findViewById(R.id.button_close)).setOnClickListener(new ClickDispatcher(this, (byte) 7));
						return;
					}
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
