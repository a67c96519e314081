// Stand-in for firebase-encoders (com.google.firebase.encoders.ObjectEncoder): writes an object's fields into a context.
package encoders;

import java.io.IOException;

public interface ObjectEncoder<T> {

    void encode(T object, ObjectEncoderContext context) throws IOException;
}
