/*
 * Renders message objects as indented text-format output using reflection. printMessage collects
 * the class's setters and its public no-argument has and get methods, then walks the getters in
 * name order. It chooses which fields to print and passes each value to printField, which recurses
 * into lists, maps and nested messages with two more spaces of indent. Unknown fields are printed
 * last, under their field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {

	public static final char[] SPACES = new char[80];

	static {
		Arrays.fill(SPACES, ' ');
	}

	public static void printField(
			final StringBuilder buffer, int indent, String name, final Object field) {
		// Each element prints under the same name, so an empty list prints nothing.
		if (field instanceof List) {
			final List<?> list = (List<?>) field;
			for (final Object object : list) {
				printField(buffer, indent, name, object);
			}
		} else if (field instanceof Map) {
			final Map<?, ?> map = (Map<?, ?>) field;
			// Each entry recurses as a Map.Entry and prints as a key/value block.
			for (final Map.Entry<?, ?> entry : map.entrySet()) {
				printField(buffer, indent, name, entry);
			}
		} else {
			buffer.append('\n');
			appendIndent(indent, buffer);

			// Camel case becomes snake case, e.g. itemCount prints as item_count; numeric names
			// from unknown fields are unchanged.
			if (!name.isEmpty()) {
				final StringBuilder snakeCased = new StringBuilder();
				snakeCased.append(Character.toLowerCase(name.charAt(0)));
				for (int i = 1; i < name.length(); i++) {
					final char ch = name.charAt(i);
					if (Character.isUpperCase(ch)) {
						snakeCased.append('_');
					}
					snakeCased.append(Character.toLowerCase(ch));
				}
				name = snakeCased.toString();
			}
			buffer.append(name);

			if (field instanceof String) {
				buffer.append(": \"");
				String text = (String) field;
				final int length = text.length();
				// The escaped builder is created only at the first character that has a
				// replacement, and copied marks how much of text has already been transferred, so
				// strings needing no escapes are appended as they are.
				StringBuilder escaped = null;
				int copied = 0;
				int index = 0;
				while (true) {
					if (index >= length) {
						if (escaped != null) {
							if (copied < length) {
								escaped.append(text, copied, length);
							}
							text = escaped.toString();
						}
						break;
					}
					final char ch = text.charAt(index);
					if (ch > '\u007f') {
						// Non-ASCII text is escaped from its UTF-8 bytes
						text = TextEscaper.escapeBytes(text.getBytes(StandardCharsets.UTF_8));
						// Any partial escaped buffer is discarded, because the byte-escaped text
						// replaces the whole string.
						break;
					}
					final int next = index + 1;
					final String replacement = TextEscaper.ESCAPES[ch];
					if (replacement != null) {
						if (escaped == null) {
							escaped = new StringBuilder(length + 16);
						}
						if (copied < index) {
							escaped.append(text, copied, index);
						}
						// Example: for a"b, if the quote has a replacement, the builder gets a and
						// the replacement, and b is appended after the loop.
						escaped.append(replacement);
						copied = next;
					}
					index = next;
				}
				buffer.append(text);
				buffer.append('"');
			} else if (field instanceof InputReader) {
				buffer.append(": \"").append(TextEscaper.escapeBytes(((InputReader) field).toByteArray())).append('"');
			} else if (field instanceof ProtoMessage) {
				buffer.append(" {");
				// Nested messages print their fields two spaces deeper, with the closing brace at
				// the current indent.
				printMessage((ProtoMessage) field, buffer, indent + 2);
				buffer.append('\n');
				appendIndent(indent, buffer);
				buffer.append('}');
			} else if (field instanceof Map.Entry) {
				// The key and value print two spaces deeper, under the names key and value.
				indent += 2;
				buffer.append(" {");
				final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) field;
				printField(buffer, indent, "key", entry.getKey());
				printField(buffer, indent, "value", entry.getValue());
				buffer.append('\n');
				appendIndent(indent - 2, buffer);
				buffer.append('}');
			} else {
				// Other values, such as numbers, booleans and enums, print through their string
				// form.
				buffer.append(": ").append(field);
			}
		}
	}

	public static void appendIndent(final int indent, final StringBuilder buffer) {
		// Indents are appended in chunks of up to 80 spaces, e.g. 170 as 80, 80 and 10.
		for (int remaining = indent; remaining > 0; remaining -= SPACES.length) {
			buffer.append(SPACES, 0, Math.min(remaining, SPACES.length));
		}
	}

	/**
	 * use reflection to print proto3
	 */
	public static void printMessage(final ProtoMessage message, final StringBuilder buffer,
									final int indent) {
		final Set<String> setters = new HashSet<>();
		final Map<String, Method> hasMethods = new HashMap<>();

		// A TreeMap keeps the getters sorted, so fields print in alphabetical order of getter
		// name.
		final TreeMap<String, Method> getters = new TreeMap<>();
		final Method[] methods = message.getClass().getDeclaredMethods();
		for (final Method method : methods) {
			// Static methods and names shorter than three characters are ignored.
			if (Modifier.isStatic(method.getModifiers())) {
				continue;
			}
			if (method.getName().length() < 3) {
				continue;
			}
			// Setters are recorded by name only, whatever their visibility, and later decide which
			// plain fields print.
			if (method.getName().startsWith("set")) {
				setters.add(method.getName());
				continue;
			}
			if (Modifier.isPublic(method.getModifiers())
					&& method.getParameterTypes().length == 0) {
				if (method.getName().startsWith("has")) {
					hasMethods.put(method.getName(), method);
					continue;
				}
				if (method.getName().startsWith("get")) {
					getters.put(method.getName(), method);
				}
			}
		}

		final Iterator<Map.Entry<String, Method>> iterator = getters.entrySet().iterator();
		for (; iterator.hasNext(); ) {
			final Map.Entry<String, Method> entry = iterator.next();
			final String getterName = entry.getKey();
			final String attributeName = getterName.substring(3);

			// repeated field
			if (attributeName.endsWith("List") && !attributeName.endsWith("OrBuilderList")
					&& !attributeName.equals("List")) {
				final Method getter = entry.getValue();
				// Example: getTagsList returning List prints each element under tags;
				// OrBuilderList getters and a bare getList are excluded.
				if (getter != null && getter.getReturnType().equals(List.class)) {
					printField(buffer, indent, attributeName.substring(0,
							attributeName.length() - 4), ProtoMessage.invokeGetter(getter, message));
					continue;
				}
			}

			// hashmap
			if (attributeName.endsWith("Map") && !attributeName.equals("Map")) {
				final Method getter = entry.getValue();
				if (getter != null && getter.getReturnType().equals(Map.class)
						&& !getter.isAnnotationPresent(Deprecated.class)
						&& Modifier.isPublic(getter.getModifiers())) {
					printField(buffer, indent, attributeName.substring(0,
							attributeName.length() - 3), ProtoMessage.invokeGetter(getter, message));
					continue;
				}
			}

			// Getters reaching this point print only if a matching setter exists, including List
			// or Map names that failed the checks above.
			if (!setters.contains("set" + attributeName)) {
				continue;
			}

			// getFooBytes is skipped when getFoo exists, so a string field isn't printed twice.
			if (attributeName.endsWith("Bytes")) {
				if (getters.containsKey("get" + attributeName.substring(0,
						attributeName.length() - 5))) {
					continue;
				}

			}
			final Method has = hasMethods.get("has" + attributeName);

			final Method getter = entry.getValue();
			if (getter == null) {
				continue;
			}

			final Object value = ProtoMessage.invokeGetter(getter, message);

			// Without a has method, default values are left out: false, Integer 0, a float or
			// double whose raw bits are zero (so -0.0 still prints), an empty string or empty
			// bytes, a message identical to the one dynamicMethod(6) returns, and enum ordinal 0.
			// Values of other types, such as Long, always print.
			boolean shouldAppend = true;
			if (has == null) {
				if (value instanceof Boolean) {
					if (!((Boolean) value)) {
						shouldAppend = false;
					}
				} else if (value instanceof Integer) {
					if (((Integer) value) == 0) {
						shouldAppend = false;
					}
				} else if (value instanceof Float) {
					if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
						shouldAppend = false;
					}
				} else if (value instanceof Double) {
					if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L) {
						shouldAppend = false;
					}
				} else if (value instanceof String) {
					if (value.equals("")) {
						shouldAppend = false;
					}
				} else if (value instanceof InputReader) {
					if (value.equals(InputReader.EMPTY)) {
						shouldAppend = false;
					}
				} else if (value instanceof LazyMessage) {
					if (value == (ProtoMessage) ((ProtoMessage) value).dynamicMethod(6)) {
						shouldAppend = false;
					}
				} else if (value instanceof Enum<?>) {
					if (((Enum<?>) value).ordinal() == 0) {
						shouldAppend = false;
					}
				}
			} else {
				// With a has method, its result alone decides, even for default values.
				shouldAppend = (Boolean) ProtoMessage.invokeGetter(has, message);
			}

			if (shouldAppend) {
				printField(buffer, indent, attributeName, value);
			}
		}

		final UnknownFieldData unknownFields = message.unknownFields;
		if (unknownFields != null) {
			for (int i = 0; i < unknownFields.count; ++i) {
				// A tag's low three bits hold the wire type, so field >>> 3 yields the field
				// number, e.g. tag 26 prints as 3.
				final int field = unknownFields.tags[i];
				final Object value = unknownFields.values[i];
				printField(buffer, indent, String.valueOf(field >>> 3), value);
			}
		}
	}
}
