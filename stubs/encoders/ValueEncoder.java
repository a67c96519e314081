// Stand-in for firebase-encoders (com.google.firebase.encoders.ValueEncoder): writes an object as one primitive value.
package encoders;

import java.io.IOException;

public interface ValueEncoder<T> {

    void encode(T object, ValueEncoderContext context) throws IOException;
}
