/*
 * Writes objects as JSON through an Android JsonWriter. The same instance is the context that
 * object encoders add named fields to and the one that value encoders write single values to.
 * encodeValue picks a representation by checking, in order: null, Number, arrays, Collection, Map,
 * a registered object encoder, a registered value encoder, Enum, and finally the fallback encoder.
 * Object encoders and the fallback are wrapped in beginObject/endObject and call back into add,
 * addInt, addLong or addBoolean, each of which writes a name and then a value. Value encoders call
 * string or bool instead. Nested values recurse into encodeValue, so the output nests as deeply as
 * the data.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * An {@link ObjectEncoderContext} that knows how to encode JSON format value.
 */
public final class JsonDataEncoder implements ObjectEncoderContext, ValueEncoderContext {

  public final JsonWriter writer;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  /**
   * When true, fields whose value is null are left out instead of being written as null.
   */
  public final boolean serializeNulls;

  /**
   * Once false, no new value can be added to the structure anymore.
   */
  public boolean open = true;

  public JsonDataEncoder(
      Writer output,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder,
      boolean serializeNulls) {
    writer = new JsonWriter(output);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.serializeNulls = serializeNulls;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
    // Delegates to writeField, so null handling follows serializeNulls and non-null values go
    // through encodeValue's type dispatch.
    return writeField(field.name, value);
  }

  @Override
  public final ValueEncoderContext string(String value) throws IOException {
    checkOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext bool(boolean value) throws IOException {
    checkOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value)
      throws IOException {
    checkOpen();
    // Primitive fields always write both name and value; only add with a null value can be
    // skipped.
    writer.name(field.name);
    checkOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
    checkOpen();
    writer.name(field.name);
    checkOpen();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
    checkOpen();
    writer.name(field.name);
    checkOpen();
    writer.value(value);
    return this;
  }

  public final JsonDataEncoder encodeValue(Object object) throws IOException {
    if (object == null) {
      writer.nullValue();
      return this;
    }

    if (object instanceof Number) {
      Number number = (Number) object;
      writer.value(number);
      return this;
    }

    // A byte[] becomes one Base64 string without line breaks instead of a JSON array, for example
    // {1,2,3} is written as "AQID".
    if (object.getClass().isArray()) {
      if (object instanceof byte[]) {
        byte[] bytes = (byte[]) object;
        checkOpen();
        writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        return this;
      }
      writer.beginArray();
      if (object instanceof int[]) {
        for (int i : (int[]) object) {
          writer.value(i);
        }
      } else if (object instanceof long[]) {
        for (long i : (long[]) object) {
          checkOpen();
          writer.value(i);
        }
      } else if (object instanceof double[]) {
        for (double i : (double[]) object) {
          writer.value(i);
        }
      } else if (object instanceof boolean[]) {
        for (boolean b : (boolean[]) object) {
          writer.value(b);
        }
      } else if (object instanceof Number[]) {
        // Boxed and object arrays recurse per element, so a null element is written as null, for
        // example {1, null} gives [1,null].
        for (Number n : (Number[]) object) {
          encodeValue(n);
        }
      } else {
        for (Object o : (Object[]) object) {
          encodeValue(o);
        }
      }
      writer.endArray();
      return this;
    }

    if (object instanceof Collection) {
      Collection<?> collection = (Collection<?>) object;
      writer.beginArray();
      for (Object elem : collection) {
        encodeValue(elem);
      }
      writer.endArray();
      return this;
    }

    if (object instanceof Map) {
      Map<?, ?> map = (Map<?, ?>) object;
      writer.beginObject();
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        Object key = entry.getKey();
        try {
          // The cast throws ClassCastException for a non-String key, which is rethrown as
          // EncodingException naming the key and its type. For example, an Integer key 1 aborts
          // the map partway, after the earlier entries were already written.
          writeField((String) key, entry.getValue());
        } catch (ClassCastException e) {
          throw new EncodingException(
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass()),
              e);
        }
      }
      writer.endObject();
      return this;
    }

    @SuppressWarnings("unchecked")
    ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(object.getClass());
    if (objectEncoder != null) {
      writer.beginObject();
      objectEncoder.encode(object, this);
      writer.endObject();
      return this;
    }

    @SuppressWarnings("unchecked")
    ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(object.getClass());
    if (valueEncoder != null) {
      valueEncoder.encode(object, this);
      return this;
    }

    // Enums without a registered encoder are written by name(), for example a constant RED becomes
    // "RED".
    if (object instanceof Enum<?>) {
      @SuppressWarnings({"rawtypes"})
      String enumValue = ((Enum) object).name();
      checkOpen();
      writer.value(enumValue);
      return this;
    }

    // Reached for any type not matched above; what gets written, or whether an exception is
    // thrown, depends on the fallback encoder.
    ObjectEncoder<Object> encoder = fallbackEncoder;
    writer.beginObject();
    encoder.encode(object, this);
    writer.endObject();
    return this;
  }

  public final JsonDataEncoder writeField(String fieldName, Object object) throws IOException {
    // With serializeNulls false, a null value still writes its name followed by null; with it
    // true, both name and value are omitted for null.
    if (!serializeNulls) {
      checkOpen();
      writer.name(fieldName);
      if (object == null) {
        writer.nullValue();
        return this;
      }
      return encodeValue(object);
    }

    if (object == null) {
      return this;
    }
    checkOpen();
    writer.name(fieldName);
    return encodeValue(object);
  }

  public final void checkOpen() throws IOException {
    if (!open) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
