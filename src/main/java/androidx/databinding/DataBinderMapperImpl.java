/*
 * Merges the app's binding mapper into the runtime's merged mapper when it is constructed.
 */
package androidx.databinding;

/** The mapper the data binding runtime loads by this name: the app's own, with its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.chibatching.lorrivia.DataBinderMapperImpl());
    }
}
