// Stand-in for firebase-encoders (com.google.firebase.encoders.FieldDescriptor): names one field of an encoded object.
package encoders;

public final class FieldDescriptor {

    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}
