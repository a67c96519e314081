/*
 * Throws an EncodingException naming the object's canonical class name on every encode call;
 * INSTANCE is a shared instance of this encoder.
 */
package json;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {
  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public final void encode(Object unsupportedObj, ObjectEncoderContext ctx) {
    throw new EncodingException(
        "Couldn't find encoder for type " + unsupportedObj.getClass().getCanonicalName());
  }
}
