// Stand-in for firebase-encoders (com.google.firebase.encoders.ValueEncoderContext), with the member names json/ calls.
package encoders;

import java.io.IOException;

public interface ValueEncoderContext {

    ValueEncoderContext string(String value) throws IOException;

    ValueEncoderContext bool(boolean value) throws IOException;
}
