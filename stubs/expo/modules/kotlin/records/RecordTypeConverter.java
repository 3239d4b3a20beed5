// Stand-in for Expo's RecordTypeConverter, which turns JavaScript objects into records.
package expo.modules.kotlin.records;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Converts JavaScript objects into instances of one record class. */
public class RecordTypeConverter {
    public final Class<?> recordClass;

    public RecordTypeConverter(Class<?> recordClass) {
        this.recordClass = recordClass;
    }

    /** The names of the record's fields, which the converter fills. */
    public static List<String> a(RecordTypeConverter converter) {
        List<String> names = new ArrayList<>();
        for (Field field : converter.recordClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                names.add(field.getName());
            }
        }
        return names;
    }
}
