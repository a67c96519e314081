// Stand-in for the app-level mapper the data-binding compiler generates: starts the chain at the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The app module's mapper, which adds the feature and library mappers as its dependencies. */
    static final String APP_MAPPER = "de.quatadex.app.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        // Looked up by name so this runtime builds without the app's binding classes.
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
        }
    }
}
