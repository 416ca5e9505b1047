/*
 * Supplies default values on demand: invoke switches on the kind byte and returns the object for
 * that kind. Kinds 0 through 28 are handled. Some kinds return kotlinx serializers and JSON
 * descriptors, some the shared Unit instance, and some the results of reflective lookups on
 * SQLiteDatabase. Others return a Paint, a cache, a layout node and similar objects. Kinds 10, 27
 * and 28 throw instead of returning, and any unlisted kind returns null.
 */
package unnamed;

import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.Paint;
import android.os.CancellationSignal;
import android.util.LruCache;

import androidx.compose.ui.node.LayoutNode;

import com.galtevia.data.ForecastData;
import com.galtevia.data.WeatherData;
import com.galtevia.preferences.data.JSONSettingsAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import com.galtevia.data.ForecastModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.HashSetSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class DefaultLocalProvider implements Function0
{
	public final byte kind;

	/**
	 * The LocalScope argument is not stored, so only the kind byte affects what invoke returns.
	 */
	public DefaultLocalProvider(LocalScope locals, byte b)
	{
		this.kind = b;
	}

	public DefaultLocalProvider(byte b)
	{
		this.kind = b;
	}

	@Override
	public final Object invoke()
	{
		byte b = this.kind;
		Method method = null;
		Unit unit = Unit.INSTANCE;
		// Kinds such as 0, 4, 8, 23 and 24 build a new object on every call, while the Unit,
		// EmptyValue and JSON cases return shared objects; callers that need one instance must
		// keep the result.
		switch (b)
		{
			case 0:
			{
				ForecastData.Companion companion = ForecastData.Companion;
				// Serializer for a list whose elements use the WeatherData serializer.
				return new ArrayListSerializer(WeatherData.Companion.serializer());
			}
			case 1:
			{
				ForecastData.Companion companion2 = ForecastData.Companion;
				// Serializer for a set of Long values.
				return new HashSetSerializer(LongSerializer.INSTANCE);
			}
			case 2:
			case 3:
				// Kinds 2, 3, 5, 14, 15 and 26 all return the same Unit instance.
				return unit;
			case 4:
			{
				// Builds the ForecastModel enum serializer by hand. Because every entry in
				// elementNames and elementAnnotations is null, each element is named by the
				// constant's name() and no annotations are pushed. For example, the constant at
				// index 0 gets getOrNull(elementNames, 0) == null, so its name() is added.
				ForecastModel[] models = ForecastModel.values();
				String[] elementNames = { null, null };
				Annotation[][] elementAnnotations = { null, null };
				models.getClass();
				EnumDescriptor descriptor = new EnumDescriptor("com.galtevia.data.ForecastModel", models.length);
				int i = 0;
				for (ForecastModel model : models)
				{
					int i2 = i + 1;
					String str = (String) ArraysKt.getOrNull(elementNames, i);
					if (str == null)
					{
						str = model.name();
					}
					// The false argument marks the element as not optional.
					descriptor.addElement(str, false);
					Annotation[] anns = (Annotation[]) ArraysKt.getOrNull(elementAnnotations, i);
					if (anns != null)
					{
						for (Annotation ann : anns)
						{
							descriptor.pushAnnotation(ann);
						}
					}
					i = i2;
				}
				// The serial name matches the descriptor's, so both refer to the same type.
				return new EnumSerializer("com.galtevia.data.ForecastModel", models, descriptor);
			}
			case 5:
				return unit;
			case 6:
				try
				{
					// Looks up the non-public getThreadSession on SQLiteDatabase and makes it
					// callable. Any Throwable, for example NoSuchMethodException where the method
					// does not exist, is swallowed and null is returned.
					Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
					declaredMethod.setAccessible(true);
					method = declaredMethod;
				}
				catch (Throwable ignored)
				{
				}
				return method;
			case 7:
				try
				{
					// Reads the held getThreadSession method. When it is null or has no return
					// type, the result is null. Otherwise beginTransaction(int,
					// SQLiteTransactionListener, int, CancellationSignal) is looked up on the
					// session's type, and any failure also yields null.
					Method value = (Method) SqliteReflection.THREAD_SESSION_METHOD.getValue();
					if (value != null)
					{
						Class returnType = value.getReturnType();
						if (returnType != null)
						{
							Class[] parameterTypes = new Class[4];
							Class intType = parameterTypes[0] = Integer.TYPE;
							parameterTypes[1] = SQLiteTransactionListener.class;
							parameterTypes[2] = intType;
							parameterTypes[3] = CancellationSignal.class;
							method = returnType.getDeclaredMethod("beginTransaction", parameterTypes);
						}
					}
				}
				catch (Throwable ignored2)
				{
				}
				return method;
			case 8:
			{
				Paint paint = new Paint();
				paint.setColor(-256);
				// The stroke is 1 dp converted to pixels with the system density, for example 2.0
				// px at density 2.0.
				paint.setStrokeWidth(1.0f * Resources.getSystem().getDisplayMetrics().density);
				return paint;
			}
			case 9:
				return TypefaceLoader.buildPrinter(new ValueFactory((byte) 11));
			case 10:
				// This kind has no usable default, so reading it without a provided value fails at
				// once with this message.
				throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
			case 11:
			{
				ProvidableLocal local = LocalDefaults.LOCAL;
				// Returns the shared EmptyValue; the LocalDefaults read does not feed into the
				// result.
				return EmptyValue.INSTANCE;
			}
			case 12:
				return null;
			case 13:
				return new FloatUtils(48.0f);
			case 14:
			case 15:
				return unit;
			case 16:
				return JSONSettingsAdapter.buildAdapter();
			case 17:
				return JSONSettingsAdapter.buildDefaults();
			case 18:
				// Kinds 18 to 22 return descriptors for JSON primitive, null, element index 2 of
				// the JsonElement descriptor, object and array.
				return JsonPrimitive.Companion.serializer().getDescriptor();
			case 19:
				return JsonNull.INSTANCE.serializer().getDescriptor();
			case 20:
				return JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
			case 21:
				return JsonObject.Companion.serializer().getDescriptor();
			case 22:
				return JsonArray.Companion.serializer().getDescriptor();
			case 23:
				// Under LruCache's default sizeOf each entry counts as 1, so the cache holds at
				// most 400 entries.
				return new LruCache(400);
			case 24:
				return new LayoutNode(3);
			case 25:
				return new IntPair(0, 0);
			case 26:
				return unit;
			case 27:
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			case 28:
				throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay that is not in a OverlayScene.");
			default:
				// Unknown kinds return null rather than throwing.
				return null;
		}
	}
}
